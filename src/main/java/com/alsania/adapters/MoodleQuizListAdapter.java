/*
 * Binds each MoodleQuiz of the given list to an ItemMoodleQuizBinding row and wires its start
 * button. The quiz page URL is built at click time from the address MoodleUtils returns, so the
 * current domain is used without rebinding. The adapter holds the caller's list itself, so the
 * caller must call a notify method after changing it.
 */
package com.alsania.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.apputil.MoodleUtils;
import com.alsania.databinding.ItemMoodleQuizBinding;
import com.alsania.models.MoodleQuiz;

import java.util.List;

/**
 * Lists the quizzes of a Moodle course with name, description (HTML), grade and sum of question
 * marks. "Start quiz" opens the quiz page of the school's Moodle site in the browser.
 */
public class MoodleQuizListAdapter extends RecyclerView.Adapter<MoodleQuizListAdapter.ViewHolder> {

    private static final String MODULE = "MoodleQuizListAdapter";
    private final List<MoodleQuiz> mQuizList;

    public MoodleQuizListAdapter(List<MoodleQuiz> list) {
        mQuizList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMoodleQuizBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MoodleQuiz quiz = mQuizList.get(position);
        holder.binding.textViewQuizName.setText(quiz.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder.binding.textViewDescription.setText(Html.fromHtml(quiz.getIntro(), Html.FROM_HTML_MODE_COMPACT));
        else
            holder.binding.textViewDescription.setText(Html.fromHtml(quiz.getIntro()));
        holder.binding.textViewTotalMarks.setText(quiz.getGrade());
        holder.binding.textViewTotalQuestions.setText(quiz.getSumGrades());
        // A new listener replaces the old one on each bind, so a recycled row always opens the
        // quiz now bound to it.
        holder.binding.buttonStartQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // The web service endpoint and the quiz page share the site root.
                String url = MoodleUtils.getSchoolDomain().replace("/webservice/rest/server.php",
                        "/mod/quiz/view.php?q=") + quiz.getQuizId();
                // For <site>/webservice/rest/server.php and quiz id 7 the URL is
                // <site>/mod/quiz/view.php?q=7; a domain without that path is left as is and only
                // the id is appended.
                try {
                    // startActivity throws ActivityNotFoundException when no app handles the URL;
                    // the catch logs it, so the tap does nothing instead of crashing.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.e(MODULE, "startQuiz, Exception Occurs " + e);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mQuizList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps its binding so each bind reuses the views already looked up.
         */
        final ItemMoodleQuizBinding binding;

        ViewHolder(ItemMoodleQuizBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
