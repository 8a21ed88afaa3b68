/*
 * Stands in for the school's web service: the .asmx mobile service the app reaches through
 * AppUtils.G_STATIC_URL / G_SERVICE_URL (Retrofit APIPlaceHolder, ConnectionUtil, Volley), the
 * gallery's MobileApp.php, the events page and the fee receipt / report card pages. It answers
 * from the rows of school-data.json that the request's parameters select, checks credentials and
 * OTPs, and keeps in memory what the write calls send. Transport is in SchoolServer.
 */
package com.alsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fakes the service over one in-memory JSON tree: the constructor resolves date placeholders
 * against today, then gives each seeded transaction lacking ALLOCATIONS a term-and-head split and
 * sets its AMOUNT to what those terms still owed, so paid and due sums read allocations alone.
 * call checks the school code, except for the start-up, login, clock and hash methods, and routes
 * to handlers that filter rows by lower-cased parameters; writes such as collect or
 * sendLeaveRequest change the same tree and last only for this object's life. Every entry point
 * touching the tree, the OTP map or the counters is synchronized, and get, set and lastOtp expose
 * that state to tests.
 */
final class SchoolService {

    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.LENIENT);
    private static final DateTimeFormatter DMY_DASH = DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.LENIENT);
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("uuuu-MM-dd").withResolverStyle(ResolverStyle.LENIENT);
    private static final long OTP_VALIDITY_MS = 10 * 60 * 1000L;

    private final JsonObject db;
    /** Student id → {otp, issue time, mobile number}. */
    private final Map<String, String[]> mOtps = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    private int mReceiptNo = 2000;
    private int mOrderNo = 0;

    SchoolService(String rawJson) {
        db = JsonParser.parseString(expand(rawJson, LocalDate.now())).getAsJsonObject();
        for (JsonObject t : rows("transactions")) {
            if (t.has("ALLOCATIONS")) continue;
            JsonObject fs = structure(s(t, "ACYEAR"), classOf(student(s(t, "STUDENTID")), s(t, "ACYEAR")));
            List<String> fids = Arrays.asList(s(t, "FREQUENCYIDS").split(","));
            String head = t.has("HEADID") ? s(t, "HEADID") : null;
            double amount = 0;
            for (JsonObject term : terms(fs)) {
                if (!fids.contains(s(term, "FREQUENCYID"))) continue;
                for (JsonObject h : heads(term)) {
                    if (head == null || head.equals(s(h, "HEADID"))) amount += due(t, term, h, null);
                }
            }
            t.add("ALLOCATIONS", allocate(s(t, "STUDENTID"), s(t, "ACYEAR"), fs, fids, head, amount));
            t.addProperty("AMOUNT", fmt(amount));
        }
    }

    /** Replaces ${D±n}, ${AY±n}, ${AYS±n}, ${AYE±n} and ${Y±n} by dates and years relative to today. */
    static String expand(String raw, LocalDate today) {
        int startYear = today.getMonthValue() >= 6 ? today.getYear() : today.getYear() - 1;
        Matcher m = Pattern.compile("\\$\\{(D|AYS|AYE|AY|Y)([+-]\\d+)?}").matcher(raw);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            int y = startYear + n;
            String v;
            switch (m.group(1)) {
                case "D": v = today.plusDays(n).toString(); break;
                case "AYS": v = LocalDate.of(y, 6, 1).toString(); break;
                case "AYE": v = LocalDate.of(y + 1, 5, 31).toString(); break;
                case "AY": v = y + "-" + (y + 1); break;
                default: v = String.valueOf(today.getYear() + n); break;
            }
            m.appendReplacement(out, v);
        }
        m.appendTail(out);
        return out.toString();
    }

    // ************************** dispatcher **************************

    /** One web-service method; p holds the request's parameters under lower-case names. */
    synchronized JsonElement call(String method, Map<String, String> p, String base) {
        String m = method.toLowerCase(Locale.ROOT);
        switch (m) {
            case "getmobileserviceurl": return serviceUrl(p);
            case "getappversions": return appVersions(p);
            case "login": return login(p, base);
            case "getserverdatetime": return obj("Table1", list(obj("Date", DMY.format(LocalDate.now()),
                    "Time", LocalTime.now().withNano(0).toString())));
            case "generatepayumoneyhash": return payUHash(p);
            default: break;
        }
        if (!isSchool(v(p, "schoolcode"))) return obj("Status Code", "05", "Message", "Invalid school code");
        switch (m) {
            case "getstudentdetailsbymobile": return studentsByMobile(p);
            case "generateotp": return generateOtp(p);
            case "setnewpassword": return setNewPassword(p);
            case "changepassword": return changePassword(p);
            case "getfeedueacademicyear": return feeDueYears(p);
            case "getacademicyearclassid": return acYearClassId(p);
            case "getacademicyearfeedetailsonlinepayment": return termRows(p, true);
            case "getacademicyearfeedetails": return termRows(p, false);
            case "getpaymentgatewaydetails": return gateway(p);
            case "getstudentmultifeedetail": return multiProduct(p);
            case "collectfeedetails": return collect(p, false);
            case "collectpartialfeedetails": return collect(p, true);
            case "updateemailphonenumber": return updateEmailPhone(p);
            case "getstudentfeefrequencyandhead": return frequencyAndHead(p);
            case "getheadwisemarginamount": return margins(p);
            case "getstudentfeepaidacademicyear": return feePaidYears(p);
            case "getstudentheadwisefeepaiddetails": return feePaidDetails(p);
            case "gethomework": return homework(p, base);
            case "getattendancedetails": return attendance(p, false);
            case "getstudentmonthlyattendance": return attendance(p, true);
            case "getremarks": return remarks(p);
            case "getclasstimetable": return timetable(p);
            case "getcirculars": return circulars(p, base);
            case "getonlineclasses": return onlineClasses(p);
            case "getexamnames": return examNames(p);
            case "getexamsyllabus": return syllabus(p);
            case "getstudentacademicyearlist": return studentYears(p);
            case "getresultallowedstudent": return resultAllowed(p);
            case "getstudentacademicyearexammarks": return examMarks(p);
            case "getleavesessions": return leaveSessions();
            case "sendleaverequest": return sendLeaveRequest(p);
            case "getleaverequests": return leaveRequests(p);
            case "getnotificationwithlimit": return notifications(p);
            case "getcurrentdatemessages": return messages(p, false);
            case "getcurrentdatemessageswithlimit": return messages(p, true);
            case "getschoolevents": return events();
            case "getexamtimetable": return examTimetable(p);
            case "getalbumdetails": return albums();
            case "getalbumimagedetails": return albumImages(p);
            default: return obj("Status Code", "00", "Message", "Unknown method " + method);
        }
    }

    /** Payment gateway order: needs Basic credentials and a whole amount in paise; answers the order created. */
    synchronized JsonElement razorpayOrder(String authorization, String json) {
        JsonObject request = json == null ? new JsonObject() : com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        String amount = request.has("amount") ? request.get("amount").getAsString() : "";
        // Any Authorization value that starts with "Basic " passes here, whatever key and secret
        // it carries, whereas Razorpay's orders API rejects unknown or wrong API keys with an
        // authentication error; the amount check only requires a positive whole number of paise.
        if (authorization == null || !authorization.startsWith("Basic ") || !amount.matches("[1-9][0-9]*")) {
            return obj("error", obj("code", "BAD_REQUEST_ERROR", "description", "amount and credentials are required"));
        }
        // Order ids here are order_ followed by a zero-padded counter, so they run 1, 2, 3 and
        // start again with a new instance, while Razorpay issues random alphanumeric ids; the
        // Razorpay order entity also carries fields such as amount_paid, amount_due, attempts and
        // created_at, which this answer leaves out.
        JsonObject order = obj("id", String.format(Locale.ROOT, "order_%014d", ++mOrderNo), "entity", "order", "status", "created");
        order.addProperty("amount", Long.parseLong(amount));
        order.addProperty("currency", request.has("currency") ? request.get("currency").getAsString() : "INR");
        order.addProperty("receipt", request.has("receipt") ? request.get("receipt").getAsString() : "");
        return order;
    }

    // ************************** start-up and credentials **************************

    private JsonElement serviceUrl(Map<String, String> p) {
        JsonObject sc = db.getAsJsonObject("school");
        return obj("MOBILESERVICE", isSchool(v(p, "schoolcode"))
                ? list(pick(sc, "MOBILESERVICEURL", "WEBSITEURL", "DBNAME")) : new JsonArray());
    }

    private JsonElement appVersions(Map<String, String> p) {
        if (!isSchool(v(p, "schoolcode"))) return obj("Status Code", "04");
        JsonObject app = first(rows("appVersions"), "APPID", v(p, "appid"));
        if (app == null) return obj("Status Code", "02");
        JsonObject out = obj("Status Code", "01", "APPVERSION", list(obj("SCHOOLCODE", code(), "APPID", s(app, "APPID"),
                "APPVERSION", s(app, "APPVERSION"), "APPCODE", s(app, "APPCODE"), "APPDESCRIPTION", s(app, "APPDESCRIPTION"),
                "DATE", s(app, "DATE"), "FORCETOUPDATE", s(app, "FORCETOUPDATE"))));
        JsonObject st = student(v(p, "userid"));
        if (st != null) {
            boolean studying = !classOf(st, currentYear()).isEmpty() && !"0".equals(s(st, "ACTIVE"));
            out.add("LEAVINGSTATUS", list(obj("STATUS", studying ? "1" : "0")));
            out.add("PORTALACTIVESTATUS", list(obj("ISACTIVATED", s(st, "ISACTIVATED"))));
        }
        return out;
    }

    private JsonElement login(Map<String, String> p, String base) {
        JsonObject st = null;
        for (JsonObject o : rows("students")) if (s(o, "Username").equalsIgnoreCase(v(p, "username").trim())) st = o;
        String status;
        if (!isSchool(v(p, "schoolcode"))) status = "04";
        else if (st == null) status = "02";
        else if (s(st, "Password").isEmpty() || !s(st, "Password").equals(v(p, "password"))) status = "03";
        else if ("0".equals(s(st, "ACTIVE"))) status = "06";
        else if (classOf(st, currentYear()).isEmpty()) status = "05";
        else status = "01";
        if (!status.equals("01")) return obj("UserInfo", list(obj("Status Code", status)));
        String classId = classOf(st, currentYear());
        JsonObject u = pick(st, "UserId", "Username", "Password", "AdmissionNo", "Name", "Gender", "FatherName", "MotherName",
                "FatherMobileNumber", "MotherMobileNumber", "RollNo", "Address", "AllowOnlinePayment", "ShowFeeInPortal",
                "AllowPartialOnlinePayment", "HasMultiHeadPayment", "ROLEID", "ISACTIVATED", "MOBILEPCOUNT", "MoodlePassword",
                "GradeCategory", "FatherEmailID");
        u.addProperty("Status Code", "01");
        u.addProperty("Role", "Student");
        u.addProperty("UserImage", base + "/" + s(st, "PHOTO"));
        u.addProperty("Class", className(classId));
        u.addProperty("ClassId", classId);
        u.addProperty("HasPendingAmount", yearDue(st, currentYear()) > 0 ? "1" : "0");
        u.addProperty("OnlinePaymentProvider", s(setup(st), "PROVIDER"));
        u.addProperty("SchoolWebsiteURL", s(db.getAsJsonObject("school"), "WEBSITEURL"));
        return obj("UserInfo", list(u));
    }

    private JsonElement studentsByMobile(Map<String, String> p) {
        JsonArray out = new JsonArray();
        String mobile = v(p, "mobileno").trim();
        for (JsonObject st : rows("students")) {
            String classId = classOf(st, currentYear());
            if (mobile.isEmpty() || classId.isEmpty()
                    || !(mobile.equals(s(st, "FatherMobileNumber")) || mobile.equals(s(st, "MotherMobileNumber")))) continue;
            out.add(obj("MOBILENO", mobile, "ADMISSIONNO", s(st, "AdmissionNo"), "NAME", s(st, "Name"),
                    "STUDENTID", Long.parseLong(s(st, "UserId")), "CLASSID", Long.parseLong(classId), "CLASS", className(classId)));
        }
        return obj("Status Code", out.size() > 0 ? "01" : "02", "STUDENTDATA", out);
    }

    /** Issues a 4-digit OTP for a student whose parent's mobile number was given. */
    private JsonElement generateOtp(Map<String, String> p) {
        JsonObject st = student(v(p, "studentid"));
        String mobile = v(p, "mobileno").trim();
        boolean newUser = "1".equals(v(p, "isnewregister"));
        String status, message, otp = "";
        if (st == null || !s(st, "AdmissionNo").equalsIgnoreCase(v(p, "admissionno").trim())
                || !(mobile.equals(s(st, "FatherMobileNumber")) || mobile.equals(s(st, "MotherMobileNumber")))) {
            status = "1";
            message = "The mobile number is not registered for this student.";
        } else if (newUser && !s(st, "Password").isEmpty()) {
            status = "2";
            message = "The student is already registered. Please use Forgot Password.";
        } else if (!newUser && s(st, "Password").isEmpty()) {
            status = "3";
            message = "The student is not registered yet. Please register as a new user.";
        } else {
            otp = String.format(Locale.US, "%04d", mRandom.nextInt(10000));
            mOtps.put(s(st, "UserId"), new String[]{otp, String.valueOf(System.currentTimeMillis()), mobile});
            status = "0";
            message = "success";
        }
        JsonObject row = obj("Status", status, "Message", message);
        if (status.equals("0")) row.addProperty("OTP", otp);
        return obj("Status Code", "01", "STATUS", list(row));
    }

    /** Sets the password of a student for whom an OTP was issued in the last 10 minutes. */
    private JsonElement setNewPassword(Map<String, String> p) {
        JsonObject st = student(v(p, "studentid"));
        String[] otp = st == null ? null : mOtps.get(s(st, "UserId"));
        if (otp == null || System.currentTimeMillis() - Long.parseLong(otp[1]) > OTP_VALIDITY_MS)
            return obj("Status Code", "02", "STATUS", list(obj("Message", "Please verify the OTP again.")));
        if (!s(st, "AdmissionNo").equalsIgnoreCase(v(p, "username").trim()) || v(p, "password").isEmpty())
            return obj("Status Code", "03", "STATUS", list(obj("Message", "Invalid details.")));
        boolean newUser = s(st, "Password").isEmpty();
        st.addProperty("Password", v(p, "password"));
        mOtps.remove(s(st, "UserId"));
        return obj("Status Code", "01", "STATUS", list(obj("Message", newUser
                ? "Your login is created. Username: " + s(st, "Username") : "Your password has been reset.")));
    }

    /** ChangePassword?SchoolCode&UserId&Password&RoleId&MobilePasswordUpdate. */
    private JsonElement changePassword(Map<String, String> p) {
        JsonObject st = student(v(p, "userid"));
        if (st == null || v(p, "password").isEmpty()) return obj("Status Code", "02");
        st.addProperty("Password", v(p, "password"));
        st.addProperty("MOBILEPCOUNT", String.valueOf(Integer.parseInt("0" + s(st, "MOBILEPCOUNT")) + 1));
        return obj("Status Code", "01");
    }

    synchronized String lastOtp(String studentId) {
        String[] otp = mOtps.get(studentId);
        return otp == null ? null : otp[0];
    }

    // ************************** fees and payment **************************

    private JsonElement feeDueYears(Map<String, String> p) {
        JsonObject st = student(sid(p));
        JsonArray years = new JsonArray();
        if (st == null) return obj("FeeDueAcademicyear", years, "FeeCredential", new JsonArray());
        List<JsonElement> history = new ArrayList<>();
        // Oldest year first, as the screens read them: the common screen makes terms selectable at spinner
        // position 1 (the current year after the previous one) and Atom's pending flag runs from the previous year.
        st.getAsJsonArray("CLASSES").forEach(history::add);
        for (JsonElement e : history) {
            String year = s(e.getAsJsonObject(), "ACYEAR");
            if (structure(year, s(e.getAsJsonObject(), "CLASSID")) == null) continue;
            years.add(obj("ACADEMICYEARID", yearId(year), "ACYEAR", year, "STARTYEAR", yearDue(st, year) > 0 ? "1" : "0"));
        }
        return obj("FeeDueAcademicyear", years, "FeeCredential", list(pick(setup(st), "MERCHANT_ID", "MERCHANT_KEY", "SALT")));
    }

    private JsonElement acYearClassId(Map<String, String> p) {
        String classId = classOf(student(sid(p)), v(p, "acyear"));
        return obj("ClassPaymentdetails", list(obj("Status Code", classId.isEmpty() ? "00" : "01", "ClassId", classId)));
    }

    /** Spaced keys with the status in each row, or plain keys with the status at top level. */
    private JsonElement termRows(Map<String, String> p, boolean online) {
        JsonObject st = student(sid(p));
        String year = v(p, "acyear");
        JsonObject fs = feeStructureOf(st, year, v(p, "classid"));
        JsonArray out = new JsonArray();
        for (JsonObject term : terms(fs)) {
            double total = 0, paid = 0;
            for (JsonObject h : heads(term)) {
                total += d(s(h, "AMOUNT"));
                paid += paid(s(st, "UserId"), year, s(term, "FREQUENCYID"), s(h, "HEADID"), null);
            }
            double yet = Math.max(0, total - paid);
            JsonObject row = obj("FREQUENCYID", s(term, "FREQUENCYID"), online ? "TERM NAME" : "TERMNAME", s(term, "TERMNAME"),
                    "STUDENTID", s(st, "UserId"), online ? "TOTAL AMOUNT" : "TOTALAMOUNT", fmt(total), "DISCOUNT", "0",
                    "PAID", fmt(paid), "LATEFINE", "0", "YETTOPAY", fmt(yet), "PAIDSTATUS", yet > 0 ? "0" : "1");
            if (online) row.addProperty("Status Code", "01");
            out.add(row);
        }
        if (online) return obj("AcademicyearFeeDetails", out.size() > 0 ? out : list(obj("Status Code", "00")));
        return obj("Status Code", out.size() > 0 ? "01" : "00", "AcademicyearFeeDetails", out);
    }

    private JsonElement gateway(Map<String, String> p) {
        JsonObject st = student(sid(p));
        JsonObject set = setup(st);
        if (set == null || feeStructureOf(st, v(p, "acyear"), v(p, "classid")) == null)
            return obj("ClassPaymentdetails", list(obj("Status Code", "00")));
        JsonObject row = pick(set, "PAYMENTINSTRUCTION", "PID", "MERCHANT_ID", "MERCHANT_KEY", "SALT", "PAYU_BASE_URL", "TYPE",
                "PRODUCTID", "CLIENTCODE", "CUSTOMERACCOUNTNO", "HASHREQUESTKEY", "HASHRESPONSEKEY", "HASMULTIACCOUNT");
        row.addProperty("Status Code", "01");
        row.addProperty("GRADECATEGORY", s(st, "GradeCategory"));
        return obj("ClassPaymentdetails", list(row));
    }

    /** What the selected terms still owe, split by the Atom product (school account) of each fee head. */
    private JsonElement multiProduct(Map<String, String> p) {
        JsonObject st = student(sid(p));
        JsonObject set = setup(st);
        String year = v(p, "acyear");
        JsonObject fs = feeStructureOf(st, year, v(p, "classid"));
        if (fs == null || !set.has("PRODUCTS") || !s(set, "PID").equals(v(p, "pid"))) return obj("Status Code", "00");
        List<String> fids = Arrays.asList(v(p, "frequencyid").split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : set.getAsJsonArray("PRODUCTS")) {
            JsonObject product = e.getAsJsonObject();
            double amount = 0;
            for (JsonObject term : terms(fs)) {
                if (!fids.contains(s(term, "FREQUENCYID"))) continue;
                for (JsonObject h : heads(term)) {
                    if (strings(product.getAsJsonArray("HEADIDS")).contains(s(h, "HEADID")))
                        amount += due(obj("STUDENTID", s(st, "UserId"), "ACYEAR", year), term, h, null);
                }
            }
            out.add(obj("PRODUCTID", s(product, "PRODUCTID"), "AMOUNT", fmt(amount)));
        }
        return obj("Status Code", "01", "StudentMultiFeeDetail", out);
    }

    /** PayU's sha512(key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt). */
    private JsonElement payUHash(Map<String, String> p) {
        String text = String.join("|", v(p, "key"), v(p, "txnid"), v(p, "amount"), v(p, "productinfo"), v(p, "firstname"),
                v(p, "email"), "", "", "", "", "", "", "", "", "", "", v(p, "salt"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return obj("HashValue", list(obj("Hash", hex.toString())));
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** Whole terms or amounts per fee head: records a payment the gateway completed. */
    private JsonElement collect(Map<String, String> p, boolean partial) {
        JsonObject st = student(sid(p));
        String year = v(p, "acyear");
        JsonObject fs = feeStructureOf(st, year, v(p, "classid"));
        double total = d(v(p, "totalamount"));
        List<String> fids = Arrays.asList(v(p, "frequencyid").split(","));
        if (fs == null || total <= 0 || v(p, "paymentid").isEmpty()) return obj("TransactionResult", list(obj("Status", "00")));
        JsonArray alloc = new JsonArray();
        if (partial) {
            for (JsonElement e : JsonParser.parseString(v(p, "headdetails")).getAsJsonArray()) {
                JsonObject h = e.getAsJsonObject();
                for (JsonElement a : allocate(s(st, "UserId"), year, fs, fids, s(h, "Head Id"), d(s(h, "To Pay")), alloc)) alloc.add(a);
            }
        } else {
            alloc = allocate(s(st, "UserId"), year, fs, fids, null, total);
        }
        String receipt = "R-" + (++mReceiptNo);
        db.getAsJsonArray("transactions").add(obj("STUDENTID", s(st, "UserId"), "ACYEAR", year, "FREQUENCYIDS", v(p, "frequencyid"),
                "TRANSACTIONID", v(p, "orderid"), "PAYMENTID", v(p, "paymentid"), "RECEIPTNO", receipt,
                "PAYMENTDATE", LocalDate.now().toString(), "PAYMENTMODE", "6", "AMOUNT", fmt(total), "ALLOCATIONS", alloc));
        return obj("TransactionResult", list(obj("Status", "01", "ReceiptNo", receipt)));
    }

    private JsonElement updateEmailPhone(Map<String, String> p) {
        JsonObject st = student(sid(p));
        String email = v(p, "emailid").trim(), phone = v(p, "mobileno").trim();
        if (st == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !phone.matches("\\d{10}"))
            return obj("STATUS", list(obj("Status", "00", "Message", "Invalid e-mail or mobile number")));
        st.addProperty("FatherEmailID", email);
        st.addProperty("FatherMobileNumber", phone);
        return obj("STATUS", list(obj("Status", "02", "Message", "Updated successfully")));
    }

    /** The year's unpaid terms, or (with a term range) what each fee head owes over those terms. */
    private JsonElement frequencyAndHead(Map<String, String> p) {
        JsonObject st = student(sid(p));
        String year = v(p, "acyear");
        JsonObject fs = feeStructureOf(st, year, "");
        JsonObject key = obj("STUDENTID", s(st, "UserId"), "ACYEAR", year);
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject term : terms(fs)) {
            double owed = 0;
            for (JsonObject h : heads(term)) owed += due(key, term, h, null);
            if (owed > 0) open.add(term);
        }
        if (open.isEmpty()) return obj("Status Code", "00");
        int from = indexOf(open, v(p, "fromfrequencyid"), v(p, "fromorder"));
        int to = indexOf(open, v(p, "tofrequencyid"), v(p, "toorder"));
        if (from < 0 || to < 0) {
            JsonArray terms = new JsonArray();
            for (JsonObject t : open) terms.add(obj("Frequency Id", s(t, "FREQUENCYID"), "Frequency Name", s(t, "TERMNAME")));
            return obj("Status Code", "01", "StudentFeeFrequency", terms);
        }
        Map<String, double[]> byHead = new LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        for (JsonObject term : open.subList(Math.min(from, to), Math.max(from, to) + 1)) {
            for (JsonObject h : heads(term)) {
                double[] sums = byHead.computeIfAbsent(s(h, "HEADID"), k -> new double[2]);
                names.put(s(h, "HEADID"), s(h, "HEAD"));
                sums[0] += d(s(h, "AMOUNT"));
                sums[1] += paid(s(st, "UserId"), year, s(term, "FREQUENCYID"), s(h, "HEADID"), null);
            }
        }
        JsonArray out = new JsonArray();
        double[] all = new double[2];
        for (Map.Entry<String, double[]> e : byHead.entrySet()) {
            double[] v = e.getValue();
            all[0] += v[0];
            all[1] += v[1];
            out.add(headRow(e.getKey(), names.get(e.getKey()), v));
        }
        out.add(headRow("0", "Total", all));
        return obj("Status Code", "01", "StudentFeeDetails", out);
    }

    private static JsonObject headRow(String id, String name, double[] v) {
        return obj("Head Id", id, "Head", name, "Total Fee", fmt(v[0]), "Paid", fmt(v[1]), "Given Discount", "0",
                "Discount", "0", "Late", "0", "To Pay", fmt(Math.max(0, v[0] - v[1])));
    }

    private JsonElement margins(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject m : rows("headMargins"))
            if (s(m, "ACYEAR").equals(v(p, "acyear"))) out.add(pick(m, "HEADID", "AMOUNT"));
        return obj("Status Code", out.size() > 0 ? "01" : "00", "HeadWiseMarginAmount", out);
    }

    private JsonElement feePaidYears(Map<String, String> p) {
        Set<String> years = new LinkedHashSet<>();
        for (JsonObject t : rows("transactions")) if (s(t, "STUDENTID").equals(sid(p))) years.add(s(t, "ACYEAR"));
        JsonArray out = new JsonArray();
        for (String y : years) out.add(obj("ACADEMICYEAR", y, "ACADEMICYEARID", yearId(y)));
        return obj("ACADEMICYEAR", out);
    }

    private JsonElement feePaidDetails(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject t : rows("transactions")) {
            if (!s(t, "STUDENTID").equals(sid(p)) || !s(t, "ACYEAR").equals(v(p, "acyear"))) continue;
            out.add(obj("STUDENTID", s(t, "STUDENTID"), "TRANSACTIONID", s(t, "TRANSACTIONID"), "RECEIPTNO", s(t, "RECEIPTNO"),
                    "FREQUENCYNAME", termNames(t), "ACADEMICYEAR", s(t, "ACYEAR"), "AMOUNT", s(t, "AMOUNT"),
                    "PAYMENTDATE", DMY.format(date(s(t, "PAYMENTDATE"))), "PAYMENTMODE", s(t, "PAYMENTMODE")));
        }
        return obj("FEEDETAILS", out);
    }

    /** The fee receipt page (FeeReceiptMobileApp/Default.aspx?SchoolCode&TId&AcYear&AcYearId&RNo). */
    synchronized String receiptPage(Map<String, String> p) {
        for (JsonObject t : rows("transactions")) {
            if (!s(t, "RECEIPTNO").equals(v(p, "rno")) && !s(t, "TRANSACTIONID").equals(v(p, "tid"))) continue;
            JsonObject st = student(s(t, "STUDENTID"));
            return "<html><body><h3>" + s(db.getAsJsonObject("school"), "SCHOOLNAME") + " - Fee Receipt " + s(t, "RECEIPTNO")
                    + "</h3><p>" + s(st, "Name") + " (" + s(st, "AdmissionNo") + "), " + s(t, "ACYEAR") + ", " + termNames(t)
                    + "</p><p>Amount: " + s(t, "AMOUNT") + " - Transaction " + s(t, "TRANSACTIONID") + " on "
                    + DMY.format(date(s(t, "PAYMENTDATE"))) + "</p></body></html>";
        }
        return "<html><body><p>Receipt not found</p></body></html>";
    }

    /** The report card page (DownloadReportcard/Default.aspx?SchoolCode&Studentid&Groupid&AcYear). */
    synchronized String reportCardPage(Map<String, String> p) {
        StringBuilder html = new StringBuilder("<html><body>");
        for (JsonObject g : rows("marks")) {
            if (!s(g, "STUDENTID").equals(v(p, "studentid")) || !s(g, "GROUPID").equals(v(p, "groupid"))
                    || !(v(p, "acyear").isEmpty() || v(p, "acyear").equals("null") || s(g, "ACYEAR").equals(v(p, "acyear")))) continue;
            html.append("<h3>").append(s(student(s(g, "STUDENTID")), "Name")).append(" - ").append(s(g, "GROUPNAME"))
                    .append(" ").append(s(g, "ACYEAR")).append("</h3>");
            for (JsonElement e : g.getAsJsonArray("Subjects"))
                html.append("<p>").append(s(e.getAsJsonObject(), "Subject")).append(": ").append(s(e.getAsJsonObject(), "MARK"))
                        .append(" (").append(s(e.getAsJsonObject(), "GRADE")).append(")</p>");
        }
        return html.append("</body></html>").toString();
    }

    // ************************** class work **************************

    private JsonElement homework(Map<String, String> p, String base) {
        JsonArray out = new JsonArray();
        LocalDate day = date(v(p, "homeworkdate"));
        for (JsonObject h : rows("homework")) {
            if (!s(h, "CLASSID").equals(v(p, "classid")) || !date(s(h, "HOMEWORKDATE")).equals(day)) continue;
            String file = s(h, "FILE");
            out.add(obj("HOMEWORKDATE", s(h, "HOMEWORKDATE"), "SUBJECTNAME", s(h, "SUBJECTNAME"), "DESCRIPTION", s(h, "DESCRIPTION"),
                    "FILENAME", file.substring(file.lastIndexOf('/') + 1), "PATH", file.isEmpty() ? "" : base + "/" + file));
        }
        return obj("HomeWork", out);
    }

    /** The academic year so far or one month: working days, leaves and late comings. */
    private JsonElement attendance(Map<String, String> p, boolean monthly) {
        JsonObject st = student(sid(p));
        JsonObject ay = first(rows("academicYears"), "ACYEAR", currentYear());
        LocalDate from = monthly ? date(v(p, "fromdate")) : date(s(ay, "FROM"));
        LocalDate to = monthly ? date(v(p, "todate")) : date(s(ay, "TO"));
        if (st == null || from == null || to == null) return obj("Status Code", "00");
        LocalDate end = to.isAfter(LocalDate.now()) ? LocalDate.now() : to;
        double absent = 0;
        JsonArray leaves = new JsonArray(), lates = new JsonArray();
        for (JsonObject l : rows("leaves")) {
            LocalDate a = date(s(l, "DATEFROM")), b = date(s(l, "DATETO"));
            if (!s(l, "STUDENTID").equals(s(st, "UserId")) || b.isBefore(from) || a.isAfter(to)) continue;
            leaves.add(pick(l, "DATEFROM", "DATETO", "REASON", "LEAVETYPE", "LEAVESESSION"));
            double session = s(l, "LEAVESESSION").matches("[0-9.]+") ? d(s(l, "LEAVESESSION")) : 1;
            absent += session * workingDays(a.isBefore(from) ? from : a, b.isAfter(end) ? end : b);
        }
        for (JsonObject l : rows("lates")) {
            LocalDate a = date(s(l, "LATEDATE"));
            if (s(l, "STUDENTID").equals(s(st, "UserId")) && !a.isBefore(from) && !a.isAfter(to))
                lates.add(pick(l, "LATEDATE", "TIMEFROM", "TIMETO", "LATETYPE", "REASON"));
        }
        double total = workingDays(from, end);
        JsonObject out = obj("Status Code", "01", "WorkingDayDetails", list(obj("TotalWorkingDays", fmt(total),
                "StudentAbsentDays", fmt(absent), "StudentWorkingDays", fmt(total - absent))), "LeaveDetails", leaves);
        if (!monthly) {
            out.add("LateDetails", lates);
            out.add("AcademicYearInfo", list(obj("ACYEARFROM", DMY.format(from), "ACYEARTO", DMY.format(to))));
        }
        return out;
    }

    /** Monday to Saturday from a to b (inclusive), less the school's holidays. */
    private int workingDays(LocalDate a, LocalDate b) {
        Set<LocalDate> holidays = new LinkedHashSet<>();
        for (JsonObject h : rows("holidays")) holidays.add(date(s(h, "DATE")));
        int n = 0;
        for (LocalDate x = a; !x.isAfter(b); x = x.plusDays(1))
            if (x.getDayOfWeek() != DayOfWeek.SUNDAY && !holidays.contains(x)) n++;
        return n;
    }

    private JsonElement remarks(Map<String, String> p) {
        JsonObject st = student(sid(p));
        LocalDate upTo = date(v(p, "date"));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows("remarks")) {
            if (st == null || !s(r, "STUDENTID").equals(s(st, "UserId")) || (upTo != null && date(s(r, "DATEOFACT")).isAfter(upTo))) continue;
            out.add(obj("CLASS", className(classOf(st, currentYear())), "NAME", s(st, "Name"),
                    "DATEOFACT", DMY.format(date(s(r, "DATEOFACT"))), "ACTOFINDISCIPLINE", s(r, "ACTOFINDISCIPLINE"),
                    "Remark Type", s(r, "Remark Type"), "Action Taken", s(r, "Action Taken")));
        }
        return obj("Status Code", out.size() > 0 ? "01" : "00", "RemarkView", out);
    }

    private JsonElement timetable(Map<String, String> p) {
        JsonObject tt = first(rows("timetables"), "CLASSID", v(p, "classid"));
        if (tt == null) return obj("Status Code", "00");
        String name = className(v(p, "classid"));
        JsonArray periods = new JsonArray(), days = new JsonArray();
        for (String day : strings(tt.getAsJsonArray("DAYS"))) days.add(obj("Day", day));
        JsonObject out = obj("Status Code", "01", "Class", list(obj("Class", name)), "Period", periods, "Day", days);
        // TTLPERIOD counts the break as a slot too (after BREAKAFTER periods), so the numbering has a gap there.
        int n = 0, breakAfter = (int) d(s(tt, "BREAKAFTER"));
        for (JsonElement e : tt.getAsJsonArray("PERIODS")) {
            if (breakAfter > 0 && n == breakAfter) n++;
            periods.add(obj("TTLPERIOD", String.valueOf(++n)));
            JsonArray subjects = new JsonArray();
            for (String subject : strings(e.getAsJsonArray())) subjects.add(obj("Subject", subject));
            out.add(name + " " + n, subjects);
        }
        return out;
    }

    private JsonElement circulars(Map<String, String> p, String base) {
        LocalDate day = date(v(p, "date"));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows("circulars")) {
            if (!date(s(c, "DATE")).equals(day) || !(s(c, "CLASSID").isEmpty() || s(c, "CLASSID").equals(v(p, "classid")))) continue;
            out.add(obj("DATE", DMY.format(day), "CIRCULAR", s(c, "CIRCULAR"), "FILENAME", s(c, "FILE").isEmpty() ? "NULL" : base + "/" + s(c, "FILE")));
        }
        return obj("Status Code", out.size() > 0 ? "01" : "00", "Circular", out);
    }

    private JsonElement onlineClasses(Map<String, String> p) {
        LocalDate day = date(v(p, "date"));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows("onlineClasses")) {
            if (!s(c, "CLASSID").equals(v(p, "classid")) || !date(s(c, "DATE")).equals(day)) continue;
            JsonObject row = pick(c, "SUBJECT", "SUBJECTID", "CLASSID", "TIMEFROM", "TIMETO", "VIDEOURL");
            row.addProperty("CLASS", className(s(c, "CLASSID")));
            out.add(row);
        }
        return obj("Status Code", out.size() > 0 ? "01" : "00", "VideoMeet", out);
    }

    // ************************** exams **************************

    private JsonElement examNames(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject e : rows("exams"))
            if (strings(e.getAsJsonArray("CLASSIDS")).contains(v(p, "classid"))) out.add(pick(e, "Exam Id", "Exam Name", "Is Active"));
        return obj("Status Code", "01", "Exam Name", out.size() > 0 ? out : list(obj("Status Code", "00")));
    }

    private JsonElement syllabus(Map<String, String> p) {
        JsonObject exam = first(rows("exams"), "Exam Id", v(p, "examid"));
        if (exam == null || !strings(exam.getAsJsonArray("CLASSIDS")).contains(v(p, "classid")))
            return obj("Status Code", "01", "SYLLABUS", list(obj("Status Code", "04")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows("syllabus")) {
            if (!s(r, "Exam Id").equals(v(p, "examid")) || !s(r, "CLASSID").equals(v(p, "classid"))) continue;
            // FragmentExamSyllabus shows "Class" as the subject (and searches it) and "Subject" as the syllabus text.
            out.add(obj("Class", s(r, "Subject"), "Subject", s(r, "PORTION"), "EXAM", s(exam, "Exam Name"),
                    "GROUPNAME", s(r, "GROUPNAME"), "ACTIVITY", s(r, "ACTIVITY"),
                    "PORTIONDATE", DMY.format(date(s(r, "PORTIONDATE"))), "PORTION", s(r, "PORTION")));
        }
        return obj("Status Code", "01", "SYLLABUS", out.size() > 0 ? out : list(obj("Status Code", "00")));
    }

    private JsonElement studentYears(Map<String, String> p) {
        JsonObject st = student(sid(p));
        JsonArray out = new JsonArray();
        if (st != null) for (JsonElement e : st.getAsJsonArray("CLASSES")) out.add(obj("ACADEMICYEAR", s(e.getAsJsonObject(), "ACYEAR")));
        return obj("StudentAcademicyearlist", out);
    }

    private JsonElement resultAllowed(Map<String, String> p) {
        JsonObject c = first(rows("classes"), "CLASSID", v(p, "classid"));
        if (c == null || student(sid(p)) == null) return obj("Status Code", "00");
        boolean allowed = "1".equals(s(c, "RESULTALLOWED"));
        return obj("Status Code", "01", "STATUS", list(obj("Status", allowed ? "1" : "0", "Message", allowed ? "" : s(c, "RESULTMESSAGE"))));
    }

    /** The exam groups of one year; IsActivityView 1 gives the co-scholastic (activity) subjects. */
    private JsonElement examMarks(Map<String, String> p) {
        String activity = "1".equals(v(p, "isactivityview")) ? "1" : "0";
        JsonArray out = new JsonArray();
        for (JsonObject g : rows("marks")) {
            if (!s(g, "STUDENTID").equals(sid(p)) || !s(g, "ACYEAR").equals(v(p, "acyear"))) continue;
            JsonArray subjects = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("Subjects"))
                if (s(e.getAsJsonObject(), "ISACTIVITY").equals(activity)) subjects.add(e);
            if (subjects.size() > 0) out.add(obj("GROUPNAME", s(g, "GROUPNAME"), "GROUPID", s(g, "GROUPID"), "Subjects", subjects));
        }
        return obj("Status Code", out.size() > 0 ? "01" : "00", "StudentAcademicyearExamMarks", out);
    }

    // ************************** leave requests **************************

    private JsonElement leaveSessions() {
        JsonArray sessions = new JsonArray();
        for (JsonObject s : rows("leaveSessions")) {
            JsonObject row = s.deepCopy();
            row.addProperty("Status Code", "01");
            sessions.add(row);
        }
        return obj("Session", sessions.size() > 0 ? sessions : list(obj("Status Code", "00")), "LeaveReason", arr(rows("leaveReasons")));
    }

    /** Answers 01 sent, 02/03 date outside the academic year, 04 holiday, 05 already applied, 06 overlaps a leave. */
    private JsonElement sendLeaveRequest(Map<String, String> p) {
        JsonObject st = student(sid(p));
        JsonObject ay = first(rows("academicYears"), "ACYEAR", currentYear());
        LocalDate from = date(v(p, "fromdate")), to = date(v(p, "todate"));
        // The app names a session by its Name; it is kept as its SessionOrder.
        JsonObject fs = first(rows("leaveSessions"), "Name", v(p, "fromsession")), ts = first(rows("leaveSessions"), "Name", v(p, "tosession"));
        String fromSession = fs == null ? v(p, "fromsession") : s(fs, "SessionOrder"), toSession = ts == null ? v(p, "tosession") : s(ts, "SessionOrder");
        LocalDate ayFrom = date(s(ay, "FROM")), ayTo = date(s(ay, "TO"));
        String status;
        if (st == null || from == null || to == null || to.isBefore(from)) status = "00";
        else if (from.isBefore(ayFrom) || from.isAfter(ayTo)) status = "02";
        else if (to.isBefore(ayFrom) || to.isAfter(ayTo)) status = "03";
        else if (first(rows("holidays"), "DATE", from.toString()) != null || first(rows("holidays"), "DATE", to.toString()) != null) status = "04";
        else {
            status = "01";
            for (JsonObject r : rows("leaveRequests")) {
                if (!s(r, "STUDENTID").equals(s(st, "UserId")) || "Rejected".equals(s(r, "STATUS"))) continue;
                LocalDate a = date(s(r, "FROMDATE")), b = date(s(r, "TODATE"));
                if (a.equals(from) && b.equals(to) && s(r, "FROMSESSION").equals(fromSession)
                        && s(r, "TOSESSION").equals(toSession)) status = "05";
                else if (status.equals("01") && !a.isAfter(to) && !b.isBefore(from)) status = "06";
            }
            for (JsonObject l : rows("leaves")) {
                if (status.equals("01") && s(l, "STUDENTID").equals(s(st, "UserId"))
                        && !date(s(l, "DATEFROM")).isAfter(to) && !date(s(l, "DATETO")).isBefore(from)) status = "06";
            }
        }
        if (status.equals("01")) {
            db.getAsJsonArray("leaveRequests").add(obj("STUDENTID", s(st, "UserId"), "FROMDATE", from.toString(), "TODATE", to.toString(),
                    "FROMSESSION", fromSession, "TOSESSION", toSession, "REASONID", v(p, "reasonid"),
                    "PATTERNID", v(p, "patternid"), "STATUS", "Pending"));
        }
        return obj("LeaveRequest", list(obj("Status Code", status)));
    }

    /** The student's leave requests, newest first (GetLeaveRequests?SchoolCode&StudentId); Status Pending/Approved/Rejected/Meet HM. */
    private JsonElement leaveRequests(Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : rows("leaveRequests")) if (s(r, "STUDENTID").equals(sid(p))) mine.add(r);
        mine.sort((a, b) -> s(b, "FROMDATE").compareTo(s(a, "FROMDATE")));
        JsonArray out = new JsonArray();
        for (JsonObject r : mine) {
            out.add(obj("FromDate", DMY.format(date(s(r, "FROMDATE"))), "ToDate", DMY.format(date(s(r, "TODATE"))),
                    "FromSession", s(first(rows("leaveSessions"), "SessionOrder", s(r, "FROMSESSION")), "Name"),
                    "ToSession", s(first(rows("leaveSessions"), "SessionOrder", s(r, "TOSESSION")), "Name"),
                    "Status", s(r, "STATUS")));
        }
        return obj("Status Code", out.size() > 0 ? "01" : "00", "LeaveRequests", out);
    }

    // ************************** notifications and messages **************************

    /** The student's notifications, newest first, rows start..end of Limit "start,end". */
    private JsonElement notifications(Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : rows("notifications"))
            if (forStudent(n, v(p, "studentid"), v(p, "classid")) && !date(s(n, "NOTIFICATIONDATE")).isAfter(LocalDate.now())) mine.add(n);
        mine.sort((a, b) -> (s(b, "NOTIFICATIONDATE") + s(b, "SENTTIME")).compareTo(s(a, "NOTIFICATIONDATE") + s(a, "SENTTIME")));
        JsonArray out = new JsonArray();
        for (JsonObject n : page(mine, v(p, "limit"))) {
            JsonObject row = pick(n, "NOTIFICATIONTEXT", "NOTIFICATIONDATE", "SENTTIME", "SENTID", "CONTENT");
            row.addProperty("PERSONID", v(p, "studentid"));
            row.addProperty("Year", s(n, "NOTIFICATIONDATE").substring(0, 4));
            out.add(row);
        }
        return obj("CurrentDateNotification", out);
    }

    /** Sent since PrevSyncDate, or latest first, paged by Limit. */
    private JsonElement messages(Map<String, String> p, boolean paged) {
        String since = v(p, "prevsyncdate");
        LocalDate sinceDay = since.length() >= 10 ? date(since.substring(0, 10)) : null;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : rows("messages")) {
            LocalDate day = date(s(m, "DATE"));
            if (forStudent(m, v(p, "studentid"), v(p, "classid")) && !day.isAfter(LocalDate.now())
                    && (paged || sinceDay == null || !day.isBefore(sinceDay))) mine.add(m);
        }
        mine.sort((a, b) -> (s(b, "DATE") + s(b, "TIME")).compareTo(s(a, "DATE") + s(a, "TIME")));
        JsonArray out = new JsonArray();
        for (JsonObject m : paged ? page(mine, v(p, "limit")) : mine) {
            out.add(obj("PERSONID", v(p, "studentid"), "ID", s(m, "ID"), "TEMPLATE", s(m, "TEMPLATE"), "SMSSENTDATE", s(m, "DATE"),
                    "ENDTIME", s(m, "TIME"), "CLASSES", s(m, "CLASSID").isEmpty() ? "All" : className(s(m, "CLASSID")),
                    "CONTENT", s(m, "CONTENT")));
        }
        return obj("Status Code", out.size() > 0 ? "01" : "00", "CurrentDateMessages", out);
    }

    private static boolean forStudent(JsonObject row, String studentId, String classId) {
        return s(row, "STUDENTID").isEmpty() ? s(row, "CLASSID").isEmpty() || s(row, "CLASSID").equals(classId)
                : s(row, "STUDENTID").equals(studentId);
    }

    private static List<JsonObject> page(List<JsonObject> all, String limit) {
        String[] range = limit.split(",");
        try {
            int from = Integer.parseInt(range[0].trim()), to = Integer.parseInt(range[range.length - 1].trim());
            return from >= all.size() ? Collections.emptyList() : all.subList(Math.max(0, from), Math.min(all.size(), to + 1));
        } catch (NumberFormatException e) {
            return all;
        }
    }

    // ************************** calendar, exam timetable, gallery **************************

    private JsonElement events() {
        JsonArray out = new JsonArray();
        for (JsonObject e : rows("events"))
            out.add(obj("DATEFROM", DMY_DASH.format(date(s(e, "DATEFROM"))), "DATETO", DMY_DASH.format(date(s(e, "DATETO"))),
                    "DESCRIPTION", s(e, "DESCRIPTION")));
        return obj("Events", out);
    }

    private JsonElement examTimetable(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject e : rows("examTimetable")) {
            if (!s(e, "CLASSID").equals(v(p, "classid"))) continue;
            out.add(obj("Exam Name", s(e, "EXAMNAME"), "Exam Date", DMY.format(date(s(e, "EXAMDATE"))), "Subject", s(e, "SUBJECT"),
                    "Duration", s(e, "TIMEFROM") + " - " + s(e, "TIMETO")));
        }
        return obj("Status Code", out.size() > 0 ? "01" : "00", "ExamTimetable", out);
    }

    private JsonElement albums() {
        Map<String, JsonArray> byYear = new LinkedHashMap<>();
        for (JsonObject a : rows("albums"))
            byYear.computeIfAbsent(s(a, "Year"), k -> new JsonArray()).add(pick(a, "Child Id", "Album Name"));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byYear.entrySet()) out.add(obj("Year", e.getKey(), "Gallery", e.getValue()));
        return obj("status", out.size() > 0 ? 1 : 0, "Album", out);
    }

    private JsonElement albumImages(Map<String, String> p) {
        JsonArray out = new JsonArray();
        JsonObject album = first(rows("albums"), "Child Id", v(p, "albumid"));
        if (album != null) for (String img : strings(album.getAsJsonArray("IMAGES"))) out.add(obj("Image Name", img));
        return obj("info", out);
    }

    /** Whether the data names this served file (files/… paths and gallery image names). */
    synchronized boolean hasFile(String path) {
        if (path.startsWith("/wp-content/uploads/wppa/")) {
            for (JsonObject a : rows("albums"))
                if (strings(a.getAsJsonArray("IMAGES")).contains(path.substring(path.lastIndexOf('/') + 1))) return true;
            return false;
        }
        return db.toString().contains("\"" + path.substring(1) + "\"");
    }

    // ************************** data access for tests **************************

    synchronized String get(String table, int row, String key) {
        JsonObject o = table.equals("school") ? db.getAsJsonObject("school") : db.getAsJsonArray(table).get(row).getAsJsonObject();
        return o.has(key) ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : null;
    }

    synchronized void set(String table, int row, String key, String value) {
        JsonObject o = table.equals("school") ? db.getAsJsonObject("school") : db.getAsJsonArray(table).get(row).getAsJsonObject();
        o.addProperty(key, value);
    }

    // ************************** fee helpers **************************

    private JsonObject structure(String year, String classId) {
        for (JsonObject fs : rows("feeStructures"))
            if (s(fs, "ACYEAR").equals(year) && strings(fs.getAsJsonArray("CLASSIDS")).contains(classId)) return fs;
        return null;
    }

    /** The fee structure of a student's year, for the class the request names or else the class of that year. */
    private JsonObject feeStructureOf(JsonObject st, String year, String classId) {
        if (st == null) return null;
        JsonObject fs = classId.isEmpty() ? null : structure(year, classId);
        return fs != null ? fs : structure(year, classOf(st, year));
    }

    private static List<JsonObject> terms(JsonObject fs) {
        return fs == null ? Collections.emptyList() : objects(fs.getAsJsonArray("TERMS"));
    }

    private static List<JsonObject> heads(JsonObject term) {
        return objects(term.getAsJsonArray("HEADS"));
    }

    private double paid(String studentId, String year, String fid, String headId, JsonArray extra) {
        double sum = 0;
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject t : rows("transactions"))
            if (s(t, "STUDENTID").equals(studentId) && s(t, "ACYEAR").equals(year) && t.has("ALLOCATIONS"))
                t.getAsJsonArray("ALLOCATIONS").forEach(all::add);
        if (extra != null) extra.forEach(all::add);
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "FREQUENCYID").equals(fid) && s(a, "HEADID").equals(headId)) sum += d(s(a, "AMOUNT"));
        }
        return sum;
    }

    /** What a fee head of a term still owes; key carries STUDENTID and ACYEAR. */
    private double due(JsonObject key, JsonObject term, JsonObject head, JsonArray extra) {
        return Math.max(0, d(s(head, "AMOUNT")) - paid(s(key, "STUDENTID"), s(key, "ACYEAR"), s(term, "FREQUENCYID"), s(head, "HEADID"), extra));
    }

    private double yearDue(JsonObject st, String year) {
        double sum = 0;
        JsonObject key = obj("STUDENTID", s(st, "UserId"), "ACYEAR", year);
        for (JsonObject term : terms(feeStructureOf(st, year, ""))) for (JsonObject h : heads(term)) sum += due(key, term, h, null);
        return sum;
    }

    private JsonArray allocate(String studentId, String year, JsonObject fs, List<String> fids, String headId, double amount) {
        return allocate(studentId, year, fs, fids, headId, amount, new JsonArray());
    }

    /**
     * Spreads a payment over what the named terms owe (then the year's other terms), head by head,
     * and returns the new allocations; pending are allocations of the same payment made before.
     * An amount beyond all dues stays on the first named term.
     */
    private JsonArray allocate(String studentId, String year, JsonObject fs, List<String> fids, String headId, double amount, JsonArray pending) {
        List<JsonObject> order = new ArrayList<>();
        for (String fid : fids) for (JsonObject t : terms(fs)) if (s(t, "FREQUENCYID").equals(fid.trim()) && !order.contains(t)) order.add(t);
        for (JsonObject t : terms(fs)) if (!order.contains(t)) order.add(t);
        JsonArray out = new JsonArray();
        JsonObject key = obj("STUDENTID", studentId, "ACYEAR", year);
        for (JsonObject t : order) {
            for (JsonObject h : heads(t)) {
                if (headId != null && !headId.equals(s(h, "HEADID"))) continue;
                JsonArray seen = new JsonArray();
                pending.forEach(seen::add);
                out.forEach(seen::add);
                double take = Math.min(amount, due(key, t, h, seen));
                if (take < 0.005) continue;
                out.add(obj("FREQUENCYID", s(t, "FREQUENCYID"), "HEADID", s(h, "HEADID"), "AMOUNT", fmt(take)));
                amount -= take;
            }
        }
        if (amount >= 0.005 && !order.isEmpty())
            out.add(obj("FREQUENCYID", s(order.get(0), "FREQUENCYID"), "HEADID", headId != null ? headId : s(heads(order.get(0)).get(0), "HEADID"), "AMOUNT", fmt(amount)));
        return out;
    }

    private String termNames(JsonObject t) {
        JsonObject fs = structure(s(t, "ACYEAR"), classOf(student(s(t, "STUDENTID")), s(t, "ACYEAR")));
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : t.getAsJsonArray("ALLOCATIONS")) {
            JsonObject term = first(terms(fs), "FREQUENCYID", s(e.getAsJsonObject(), "FREQUENCYID"));
            if (term != null) names.add(s(term, "TERMNAME"));
        }
        return String.join(", ", names);
    }

    // ************************** lookups **************************

    private boolean isSchool(String code) {
        return code().equalsIgnoreCase(code.trim());
    }

    private String code() {
        return s(db.getAsJsonObject("school"), "SCHOOLCODE");
    }

    private JsonObject student(String id) {
        return id == null ? null : first(rows("students"), "UserId", id.trim());
    }

    private static String sid(Map<String, String> p) {
        return v(p, "studentid").isEmpty() ? v(p, "userid") : v(p, "studentid");
    }

    private String currentYear() {
        LocalDate today = LocalDate.now();
        for (JsonObject y : rows("academicYears"))
            if (!today.isBefore(date(s(y, "FROM"))) && !today.isAfter(date(s(y, "TO")))) return s(y, "ACYEAR");
        return "";
    }

    private String yearId(String year) {
        return s(first(rows("academicYears"), "ACYEAR", year), "ACADEMICYEARID");
    }

    private static String classOf(JsonObject st, String year) {
        return st == null ? "" : s(first(objects(st.getAsJsonArray("CLASSES")), "ACYEAR", year), "CLASSID");
    }

    private String className(String classId) {
        return s(first(rows("classes"), "CLASSID", classId), "CLASS");
    }

    private JsonObject setup(JsonObject st) {
        return first(rows("paymentSetups"), "SETUPID", s(st, "PAYMENTSETUP"));
    }

    private static int indexOf(List<JsonObject> terms, String id, String order) {
        for (int i = 0; i < terms.size(); i++) if (s(terms.get(i), "FREQUENCYID").equals(id)) return i;
        return order.matches("\\d+") && Integer.parseInt(order) < terms.size() ? Integer.parseInt(order) : -1;
    }

    // ************************** JSON and value helpers **************************

    private List<JsonObject> rows(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return objects(db.getAsJsonArray(table));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }

    private static JsonObject first(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) if (s(o, key).equals(value)) return o;
        return null;
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static String v(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null ? "" : value;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.addProperty(k, s(src, k));
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object value = kv[i + 1];
            o.add((String) kv[i], value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
        }
        return o;
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(e);
        return out;
    }

    private static JsonArray arr(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static LocalDate date(String text) {
        for (DateTimeFormatter f : new DateTimeFormatter[]{YMD, DMY, DMY_DASH}) {
            try {
                return LocalDate.parse(text.trim(), f);
            } catch (Exception ignored) {
                // try the next format
            }
        }
        return null;
    }

    private static double d(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Amounts without trailing zeros ("5000", "2.5", "0"): the app compares YETTOPAY with "0". */
    static String fmt(double amount) {
        return BigDecimal.valueOf(Math.round(amount * 100) / 100.0).stripTrailingZeros().toPlainString();
    }
}
