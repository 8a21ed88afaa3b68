/*
 * Sends HTTP requests and returns the response body as a string. makeServiceCall and
 * makeServiceCallNew use HttpURLConnection: for GET they form-encode the name/value pairs into the
 * query string, for POST into the request body, and both read a 200 response through readStream.
 * The two postServiceCall overloads use the Apache DefaultHttpClient to POST a JSONArray as a JSON
 * body to a URL that carries query parameters. parseUrl rebuilds URLs so illegal characters are
 * quoted, and each request method overwrites the static TAG before logging. None of the request
 * methods throws; each catches exceptions and returns a fallback value.
 */
package com.alsania.apputil;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;

public class ConnectionUtil {

    // Constants for HTTP method GET and POST
    public static final int GET = 1;
    /**
     * These values select the branch in makeServiceCall and makeServiceCallNew. Any other value
     * matches neither branch, sends nothing and returns null.
     */
    public static final int POST = 2;

    /**
     * Static and overwritten at the start of each request method, so it labels log lines with
     * whichever call set it last.
     */
    public static String TAG = "";
    public static final String MODULE = "ConnectionUtil";

    Activity _activity;


    /**
     * Same as the four-argument form with no parameters, so a GET goes to url unchanged and a POST
     * sends an empty body.
     */
    public String makeServiceCall(String url, int method, Activity _activity) {
        return makeServiceCall(url, method, null, _activity);
    }

    // Make service call
    public String makeServiceCall(String url, int method,
                                  List<NameValuePair> params, Activity _activity) {
        // Stays null if an exception occurs before openConnection, so the finally block then has
        // nothing to disconnect.
        HttpURLConnection connection = null;
        String response = null;
        TAG = "makeServiceCall:new";
        try {
            String eachParamName;
            String eachParamValue;
            String parasValue = "";

            // checking http request method type
            String uri = url;
            if (method == GET) {
                // appending params to url
                if (params != null) {
                    // With params [a=1, b="x y"] this builds "a=1&b=x+y": each value is
                    // URLEncoder-encoded as UTF-8, and the entry identical to the list's last
                    // element gets no trailing "&". The result follows a "?", so url must not
                    // already have a query.
                    for (NameValuePair paramsObj : params) {
                        eachParamName = paramsObj.getName();
                        eachParamValue = URLEncoder.encode(String.valueOf(paramsObj.getValue()), "UTF-8");
                        if (paramsObj == params.get(params.size() - 1))
                            parasValue += eachParamName + "=" + eachParamValue;
                        else
                            parasValue += eachParamName + "=" + eachParamValue + "&";
                    }
                    url += "?" + parasValue;
                    uri = url;
                }
                Log.e(MODULE, TAG + " URL : " + uri);
                URL requestGET = new URL(uri);
                connection = (HttpURLConnection) requestGET.openConnection();
                connection.setRequestMethod("GET");
                // getResponseCode sends the request and waits for the status. Only 200 reads the
                // body; any other code leaves response null.
                int responseCode = connection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK){
                    String readStream = readStream(connection.getInputStream());
                    Log.v("ConnectionUtil-"+TAG,"ServerResponse-"+ readStream);
                    response = readStream;
                } else {
                    Log.v("ConnectionUtil-"+TAG,"Response code:"+ responseCode);
                }

                // Throws if this call got a non-200 code; the catch then turns it into "UH".
                System.out.println(response.toString());
            } else if (method == POST) {
                // building the request body from params
                if (params != null) {
                    for (NameValuePair paramsObj : params) {
                        eachParamName = paramsObj.getName();
                        eachParamValue = URLEncoder.encode(String.valueOf(paramsObj.getValue()), "UTF-8");
                        if (paramsObj == params.get(params.size() - 1))
                            parasValue += eachParamName + "=" + eachParamValue;
                        else
                            parasValue += eachParamName + "=" + eachParamValue
                                    + "&";
                    }
                }
                Log.e(MODULE, TAG + " URL : " + uri);
                // POST never changes the URL; the parameters go only into the body.
                URL requestPOST = new URL(url);
                connection = (HttpURLConnection) requestPOST.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(
                        connection.getOutputStream());
                // writeBytes keeps only the low byte of each char, which loses nothing here
                // because URLEncoder output is ASCII.
                wr.writeBytes(parasValue);
                wr.flush();
                wr.close();

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK){
                    String readStream = readStream(connection.getInputStream());
                    Log.v("ConnectionUtil-"+TAG,"ServerResponse-"+ readStream);
                    response = readStream;
                } else {
                    Log.v("ConnectionUtil-"+TAG,"Response code:"+ responseCode);
                }
                System.out.println(response.toString());
            }

        } catch (Exception e) {
            // Any exception in the try block makes the result "UH" instead of propagating. The
            // finally block still disconnects.
            response = "UH";
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    public String makeServiceCallNew(String url, int method,
                                     List<NameValuePair> params, Activity _activity) {
        HttpURLConnection connection = null;
        String response = null;
        TAG = "makeServiceCall:new";
        try {
            String eachParamName;
            String eachParamValue;
            String parasValue = "";

            // checking http request method type
            String uri = url;
            if (method == GET) {
                // appending params to url
                if (params != null) {
                    for (NameValuePair paramsObj : params) {
                        eachParamName = paramsObj.getName();
                        eachParamValue = URLEncoder.encode(String.valueOf(paramsObj.getValue()), "UTF-8");
                        if (paramsObj == params.get(params.size() - 1))
                            parasValue += eachParamName + "=" + eachParamValue;
                        else
                            parasValue += eachParamName + "=" + eachParamValue + "&";
                    }
                    // parseUrl runs before the encoded parameters are joined, so those parameters
                    // are not quoted a second time.
                    url = parseUrl(url);
                    url += "&" + parasValue;
                    uri = url;
                }
                Log.e(MODULE, TAG + " URL : " + uri);
                URL requestGET = new URL(uri);
                connection = (HttpURLConnection) requestGET.openConnection();
                connection.setRequestMethod("GET");
                int responseCode = connection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK){
                    String readStream = readStream(connection.getInputStream());
                    Log.v("ConnectionUtil-"+TAG,"ServerResponse-"+ readStream);
                    response = readStream;
                } else {
                    Log.v("ConnectionUtil-"+TAG,"Response code:"+ responseCode);
                }

                System.out.println(response.toString());
            } else if (method == POST) {
                // building the request body from params
                if (params != null) {
                    for (NameValuePair paramsObj : params) {
                        eachParamName = paramsObj.getName();
                        eachParamValue = URLEncoder.encode(String.valueOf(paramsObj.getValue()), "UTF-8");
                        if (paramsObj == params.get(params.size() - 1))
                            parasValue += eachParamName + "=" + eachParamValue;
                        else
                            parasValue += eachParamName + "=" + eachParamValue
                                    + "&";
                    }
                }
                Log.e(MODULE, TAG + " URL : " + uri);
                URL requestPOST = new URL(url);
                connection = (HttpURLConnection) requestPOST.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(
                        connection.getOutputStream());
                wr.writeBytes(parasValue);
                wr.flush();
                wr.close();

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK){
                    String readStream = readStream(connection.getInputStream());
                    Log.v("ConnectionUtil-"+TAG,"ServerResponse-"+ readStream);
                    response = readStream;
                } else {
                    Log.v("ConnectionUtil-"+TAG,"Response code:"+ responseCode);
                }
                System.out.println(response.toString());
            }

        } catch (Exception e) {
            // The exception's message becomes the result instead of "UH". Throwable.getMessage can
            // return null, so callers can still receive null.
            response = e.getMessage();
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * Posts jsonParams as a UTF-8 JSON body to paraURL followed directly by "UserId=…&SyncDate=…",
     * so paraURL must end in "?" or "&". Only characters 1 and 2 of the trimmed response body are
     * returned, and any failure returns "".
     */
    public String postServiceCall(String paraURL, JSONArray jsonParams, String usrId, String syncDt) {
        String userSyncDateUrl = "";
        InputStream inputStream = null;
        String jsonData = "";
        TAG = "makeHttpRequestJSONObject";
        Log.d(MODULE, TAG+" called");
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            // Sets a 3000 ms connect timeout and a 5000 ms read timeout. Exceeding either throws
            // into the catch, which returns "".
            HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
            HttpConnectionParams.setSoTimeout(httpParameters, 5000);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = null;
            ByteArrayEntity stringEntity = null;

            // usrId and syncDt are joined without encoding. The parseUrl call below quotes
            // characters illegal in a URI, such as a space in a date.
            userSyncDateUrl = "UserId="+usrId+"&"+"SyncDate="+syncDt;
            userSyncDateUrl = paraURL + userSyncDateUrl;

            userSyncDateUrl = parseUrl(userSyncDateUrl);
            httpPost = new HttpPost(userSyncDateUrl);
            httpPost.setHeader("Content-Type", "application/json");

            Log.v(MODULE, TAG + ", POST paraURL " + userSyncDateUrl);
            Log.v(MODULE, TAG + ", POST paraURL jsonParams.toString() " + jsonParams.toString());

                stringEntity = new ByteArrayEntity(jsonParams.toString().getBytes("UTF8"));

            httpPost.setEntity(stringEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
            // Each line gets "\n" appended, and the trim below removes the last one together with
            // outer whitespace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            jsonData = sb.toString();
            jsonData = jsonData.trim();
            Log.v("ConnectionUtil", TAG+", json data " + jsonData );
            // Keeps the characters at index 1 and 2, so a trimmed body of "[42]" gives "42". A
            // body shorter than three characters throws StringIndexOutOfBoundsException, which the
            // catch turns into "".
            jsonData = jsonData.substring(1, 3);
            Log.v("ConnectionUtil", TAG+", json data " + jsonData);

        } catch (Exception e) {
            Log.e(MODULE, TAG + "Exception Occurs " + e);
            e.printStackTrace();
            jsonData = "";
        }
        return jsonData;
    }

    /**
     * Sends the same JSON POST as the other overload, but the query comes from params and the
     * whole trimmed body is returned. Values are appended raw to paraURL, which must already end
     * in "?" or "&"; parseUrl then quotes illegal characters. With null params, paraURL is posted
     * as given. Any failure returns "".
     */
    public String postServiceCall(String paraURL, JSONArray jsonParams, List<NameValuePair> params) {
        String requestUrl = "";
        InputStream inputStream = null;
        String jsonData = "";
        TAG = "makeHttpRequestJSONObject";
        Log.d(MODULE, TAG+" called");
        String eachParamName;
        String eachParamValue;
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
            HttpConnectionParams.setSoTimeout(httpParameters, 5000);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = null;
            ByteArrayEntity stringEntity = null;
            String parasValue = "";
            if (params != null) {
                for (NameValuePair paramsObj : params) {
                    eachParamName = paramsObj.getName();
                    eachParamValue = paramsObj.getValue();
                    if (paramsObj == params.get(params.size() - 1))
                        parasValue += eachParamName + "=" + eachParamValue;
                    else
                        parasValue += eachParamName + "=" + eachParamValue + "&";
                }
                paraURL += parasValue;
            }
            Log.e(MODULE, TAG + " URL : " + paraURL);
            requestUrl = paraURL;
            requestUrl = parseUrl(requestUrl);
            httpPost = new HttpPost(requestUrl);
            httpPost.setHeader("Content-Type", "application/json");

            Log.v(MODULE, TAG + ", POST paraURL " + requestUrl);
            Log.v(MODULE, TAG + ", POST paraURL jsonParams.toString() " + jsonParams.toString());

                stringEntity = new ByteArrayEntity(jsonParams.toString().getBytes("UTF8"));

            httpPost.setEntity(stringEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            jsonData = sb.toString();
            jsonData = jsonData.trim();
            Log.v("ConnectionUtil", TAG+", json data " + jsonData );

        } catch (Exception e) {
            Log.e(MODULE, TAG + "Exception Occurs " + e);
            e.printStackTrace();
            jsonData = "";
        }
        return jsonData;
    }

    public String parseUrl(String surl) throws Exception {

        URL url = new URL(surl);
        return new URI(url.getProtocol(), url.getAuthority(), url.getPath(),
                url.getQuery(), url.getRef()).toString();
    }

    /**
     * Joins lines with no separator, so line breaks in the body are dropped, and decodes with the
     * platform default charset. An IOException during reading is logged, and the text read so far
     * is returned.
     */
    public String readStream(InputStream stream) {

        StringBuffer buffer = new StringBuffer();
        BufferedReader reader = null;
        String line = "";

        try {
            reader = new BufferedReader(new InputStreamReader(stream));
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return buffer.toString();
    }

    /**
     * Re-reads text that was decoded as ISO-8859-1 but held UTF-8 bytes, so "Ã©" becomes "é".
     * Returns null if a charset is unsupported.
     */
    private String fixEncoding(String response) {
        String result = null;
        try {
            byte[] u = response.toString().getBytes
                    ("ISO-8859-1");
            result = new String(u, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
