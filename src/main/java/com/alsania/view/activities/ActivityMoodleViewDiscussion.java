/*
 * Shows one forum discussion: the header views are filled from the discussion passed in the
 * intent, then its posts are fetched over the network and shown as a two-level reply list.
 * onCreate starts the fetch; getDiscussionPosts sends the web service request and, on success,
 * parses each post into a MoodleForumPost and hands the flat list to sortDiscussionReplyList,
 * which builds the tree and passes it to showPosts. A loading dialog opens before the request and
 * is closed on every outcome: success, parse failure or network error.
 */
package com.alsania.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alsania.R;
import com.alsania.adapters.MoodleDiscussionPostAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.models.MoodleDiscussion;
import com.alsania.models.MoodleForum;
import com.alsania.models.MoodleForumPost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMoodleViewDiscussion extends AppCompatActivity {

    /**
     * Activity context, used for Glide, the Volley queues, dialogs and the adapter.
     */
    private Context mContext;
    /**
     * Latest loading dialog; each showLoadingDialog call replaces it, so cancelLoadingDialog only
     * reaches the most recent one.
     */
    private Dialog mDialog;
    private RecyclerView mRecyclerView;
    private TextView mTextViewNoPosts;

    private MoodleForum mMoodleForum;
    /**
     * Read from the "discussion" intent extra; it must be present, since onCreate calls its
     * getters without a null check.
     */
    private MoodleDiscussion mMoodleDiscussion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moodle_view_discussion);

        // setStatusBarColor needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        mContext = this;
        mMoodleForum = (MoodleForum) getIntent().getSerializableExtra("forum");
        mMoodleDiscussion = (MoodleDiscussion) getIntent().getSerializableExtra("discussion");

        mRecyclerView = findViewById(R.id.recyclerViewComments);
        mTextViewNoPosts = findViewById(R.id.textViewNoComments);

        Toolbar toolbar = findViewById(R.id.toolbarViewPost);
        toolbar.setTitle(mMoodleDiscussion.getSubject());

        TextView textViewTitle = findViewById(R.id.textViewTitle);
        TextView textViewUsername = findViewById(R.id.textViewUsername);
        TextView textViewCreated = findViewById(R.id.textViewCreated);
        TextView textViewForumDescription = findViewById(R.id.textViewForumDescription);
        CircleImageView circleImageViewUserIcon = findViewById(R.id.imageViewUserIcon);

        // The same drawable serves as placeholder and error image, so a missing or failing photo
        // URL leaves the default user icon in place.
        Glide.with(mContext)
                .load(mMoodleDiscussion.getUserPhoto())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_no_user_image)
                        .error(R.drawable.ic_no_user_image))
                .into(circleImageViewUserIcon);
        textViewTitle.setText(mMoodleDiscussion.getSubject());
        textViewUsername.setText(mMoodleDiscussion.getUserName());
        textViewCreated.setText(mMoodleDiscussion.getCreatedOn());
        textViewForumDescription.setText(mMoodleDiscussion.getMessage());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The discussion id from the intent extra selects which posts the request returns.
        getDiscussionPosts(MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN, mMoodleDiscussion.getDiscussionId());
    }


    private void getDiscussionPosts(final String accesstoken,
                                    final String discussionId) {
        // With no connection the method returns before any dialog opens, so the views keep their
        // layout state and nothing is left to cancel.
        if(!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(findViewById(R.id.layoutRoot), "No Internet Connection");
            return;
        }
        showLoadingDialog(mContext);

        // The request goes as a POST form to the school domain; getParams below supplies the web
        // service function and its arguments.
        String url = MoodleUtils.getSchoolDomain();
        StringRequest request = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            List<MoodleForumPost> list = new ArrayList<>();
                            JSONObject obj = new JSONObject(response);
                            JSONArray arr = obj.getJSONArray("posts");
                            // Holds the id of the root post, the one whose hasparent is false; if
                            // several match the last one wins, and if none does it stays empty, so
                            // only posts with an empty parentid survive the sort.
                            String parentID = "";
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj2 = arr.getJSONObject(i);
                                String id = obj2.getString("id");
                                String parentId = obj2.getString("parentid");
                                // Android's JSONObject.getString turns a JSON boolean into the
                                // text "false", so this string compare works on a boolean field.
                                if(obj2.getString("hasparent").equals("false")) {
                                    parentID = id;
                                }
                                String replysubject = obj2.getString("replysubject");
                                // Strips only the wrapper div markup around the message; any other
                                // HTML inside it reaches the adapter unchanged.
                                String message = obj2.getString("message").
                                        replace("<div class=\"text_to_html\">", "").
                                        replace("</div>", "");
                                String timecreated = obj2.getString("timecreated");
                                JSONObject objCapability = obj2.getJSONObject("capabilities");
                                String canReply = objCapability.getString("reply");
                                JSONObject objAuthor = obj2.getJSONObject("author");
                                String authorId = objAuthor.getString("id");
                                String authorName = objAuthor.getString("fullname");
                                JSONObject objUrl = objAuthor.getJSONObject("urls");
                                String authorImage = objUrl.getString("profileimage");

                                // timecreated is seconds since the epoch; for example 86400
                                // becomes 02/01/1970 12:00 AM in a UTC time zone.
                                long createdSeconds = Long.parseLong(timecreated);
                                String postDate = timeStampToDate(createdSeconds);
                                list.add(new MoodleForumPost(discussionId, id, parentId, authorId, authorName, authorImage, replysubject,
                                        message, postDate, canReply));
                            }
                            // The tree is built and the adapter set before the dialog is closed.
                            sortDiscussionReplyList(parentID, list);
                            cancelLoadingDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cancelLoadingDialog();
                            AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to discussions");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to discussions");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("wstoken", accesstoken);
                params.put("wsfunction", "mod_forum_get_discussion_posts");
                params.put("moodlewsrestformat", "json");
                params.put("discussionid", discussionId);
                return params;
            }
        };
        // A new request queue is created for each call.
        RequestQueue rQue = Volley.newRequestQueue(mContext);
        rQue.add(request);
    }

    // Keeps the direct replies to the root post, each with its own direct replies attached
    private void sortDiscussionReplyList(String parentId, List<MoodleForumPost> list) {
        List<MoodleForumPost> newList = new ArrayList<>();
        for(int i=0;i<list.size();i++) {
            if(list.get(i).getParentId().equals(parentId)) {
                newList.add(list.get(i));
            }
        }

        for(int j=0; j<newList.size(); j++) {
            List<MoodleForumPost> subListForumPost = new ArrayList<>();
            for(int k=0; k < list.size(); k++) {
                // Ids are compared as strings, so "11" matches only "11" exactly.
                if(newList.get(j).getPostId().equals(list.get(k).getParentId())) {
                    subListForumPost.add(list.get(k));
                }
            }
            newList.get(j).setReplyList(subListForumPost);
        }
        showPosts(newList);
    }

    /**
     * A null or empty list swaps the recycler view for the no-posts text; otherwise a fresh
     * adapter and layout manager are set each time and the layout animation plays when the items
     * are laid out.
     */
    private void showPosts(List<MoodleForumPost> postList) {
        if(postList != null && postList.size() > 0) {
            mTextViewNoPosts.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            MoodleDiscussionPostAdapter postAdapter = new MoodleDiscussionPostAdapter(mContext, postList);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                    mContext, R.anim.item_layout_top_to_bottom_anim);
            mRecyclerView.setLayoutAnimation(controller);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(postAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoPosts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Multiplies by 1000L in long arithmetic to get milliseconds, then formats with a 12-hour
     * clock plus AM/PM marker in the default locale and time zone; 3600 gives 01/01/1970 01:00 AM
     * in UTC.
     */
    private String timeStampToDate(long seconds) {
        java.util.Date d = new Date(seconds * 1000L);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "dd/MM/yyyy hh:mm a", Locale.getDefault());
        return formatter.format(d);
    }

    /**
     * Creates a new dialog through AppUtils on every call and shows it.
     */
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if(!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Does nothing when no dialog has been created yet or it is already hidden, so every response
     * path can call it unconditionally.
     */
    private void cancelLoadingDialog() {
        if(mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
