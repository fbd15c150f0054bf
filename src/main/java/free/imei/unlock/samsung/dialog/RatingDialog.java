package free.imei.unlock.samsung.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import free.imei.unlock.samsung.R;

import app.navigation.PreferenceStore;

public class RatingDialog extends DialogFragment {
    View rootView;
    Boolean visible = false;
    ReviewManager reviewManager;
    private ReviewInfo reviewInfo;

    private void requestReviewInfo() {
        try {
            //Init Review
            reviewManager = ReviewManagerFactory.create(getActivity());
            reviewManager.requestReviewFlow().addOnCompleteListener(
                    task -> onReviewInfoReady(task));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onReviewInfoReady(Task task) {
        if (task.isSuccessful()) {
            Log.e("CHECKREVIEW", "initReview: task result==>" + task.getResult());
            reviewInfo = (ReviewInfo) task.getResult();
        }
    }

    private void updateFace(ImageView face, TextView tvExpression, TextView tvFeedback, BaseRatingBar baseRatingBar, float rating, boolean fromUser) {
        switch ((int) rating) {
            case 1:
            default: {
                face.setImageResource(R.drawable.ic_face_one_star);
                tvExpression.setText(getString(R.string.oh_no));
                tvFeedback.setText(getString(R.string.please_give_us_some_feedback));
                break;
            }
            case 2: {
                face.setImageResource(R.drawable.ic_face_two_star);
                tvExpression.setText(getString(R.string.oh_no));
                tvFeedback.setText(getString(R.string.please_give_us_some_feedback));
                break;
            }
            case 3: {
                face.setImageResource(R.drawable.ic_face_three_star);
                tvExpression.setText(getString(R.string.oh_no));
                tvFeedback.setText(getString(R.string.please_give_us_some_feedback));
                break;
            }
            case 4: {
                face.setImageResource(R.drawable.ic_face_four_star);
                tvExpression.setText(getString(R.string.we_like_you_too));
                tvFeedback.setText(getString(R.string.thanks_for_feedback));
                break;
            }
            case 5: {
                face.setImageResource(R.drawable.ic_face_five_star);
                tvExpression.setText(getString(R.string.we_like_you_too));
                tvFeedback.setText(getString(R.string.thanks_for_feedback));
                break;
            }
        }
    }

    private static void onReviewFlowComplete(AlertDialog dialog, Task task) {
        PreferenceStore.putString(dialog.getContext(), PreferenceStore.reviewedDialogKey, "1");
    }

    private void onSubmitRating(ScaleRatingBar srbRate, AlertDialog dialog, View view) {
        if (srbRate.getRating() > 0 && srbRate.getRating() <= 4) {
            PreferenceStore.putString(dialog.getContext(), PreferenceStore.reviewedDialogKey, "1");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback));
            intent.setPackage("com.google.android.gm");
            try {
                dialog.dismiss();
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(dialog.getContext(), getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (srbRate.getRating() == 5) {
            dialog.dismiss();
            if (reviewInfo != null) {
                Task<Void> flow = reviewManager.launchReviewFlow(getActivity(), reviewInfo);
                flow.addOnCompleteListener(task -> onReviewFlowComplete(dialog, task));
            } else {
                openMarketPage();
            }
        } else {
            Toast.makeText(dialog.getContext(), getString(R.string.give_rate), Toast.LENGTH_SHORT).show();
        }
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void openMarketPage() {
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getActivity(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public void setRootVisible(boolean visible) {
        this.visible = visible;
        if (rootView != null) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        requestReviewInfo();
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialog).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_rate, null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ScaleRatingBar srbRate = view.findViewById(R.id.srbRate);
        ImageView ivFaceImage = view.findViewById(R.id.ivFaceImage);
        TextView tvExpression = view.findViewById(R.id.tvExpression);
        TextView tvFeedback = view.findViewById(R.id.tvFeedbackTitle);
        srbRate.setOnRatingChangeListener((baseRatingBar, rating, fromUser) -> updateFace(ivFaceImage, tvExpression, tvFeedback, baseRatingBar, rating, fromUser));

        view.findViewById(R.id.btnRate).setOnClickListener(rateButton -> onSubmitRating(srbRate, dialog, rateButton));

        view.findViewById(R.id.tvCancel).setOnClickListener(cancelButton -> dismissDialog(dialog, cancelButton));

        dialog.setView(view);

        return dialog;
    }
}
