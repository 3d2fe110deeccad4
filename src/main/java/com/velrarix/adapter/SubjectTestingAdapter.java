/*
 * Shows one exam question in a RecyclerView as a header row followed by one row per answer option.
 * setSubjectExam supplies the question and its options, setCurPage supplies the number shown
 * before the question text, and setClick must be called before any click, because every listener
 * calls mClick directly. Row 0 is always the header; row n (n ≥ 1) shows option n-1 from the
 * parallel title and image-URL lists. Taps on pictures or option letters are passed back through
 * the Click interface rather than handled here.
 */
package com.velrarix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrarix.R;
import com.velrarix.model.app.Options;
import com.velrarix.model.app.SubjectExam;
import com.velrarix.utils.GlobalUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SubjectTestingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder; only these two
     * values are ever produced.
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private SubjectExam mSubjectExam;
    private Options mOptions;

    private Context mContext;
    /**
     * Question number shown in front of the title, written only by setCurPage.
     */
    private int curPage;
    /**
     * Letter images for the first four options, indexed by position - 1; intSelectRes marks the
     * option the user has chosen.
     */
    private int[] intNormalRes;
    private int[] intSelectRes;

    private Click mClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == HEADER) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_subject_testting, parent, false);
            holder = new ViewHeader(mView);
        } else if (viewType == ITEM) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_testing, parent, false);
            holder = new ViewHolder(mView);
        } else {
            // Reached only for a view type other than HEADER or ITEM, which getItemViewType never
            // returns.
            throw new RuntimeException("Could not inflate layout 没有这个layout，你确定你没写错?");
        }

        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHeader) {
            // The header is always at position 0, so this guard matches every header bind.
            if (position == 0) {
                ((ViewHeader) holder).examQuestion.setText(curPage + "、" + mSubjectExam.getTitle().getTitle());
                final String titleImgUrl = mSubjectExam.getTitle().getImgUrl();
                // An empty URL hides the picture; otherwise it is shown, loaded and made tappable
                // so the caller can open it full size.
                if (titleImgUrl.isEmpty()) {
                    ((ViewHeader) holder).titleImg.setVisibility(View.GONE);
                } else {
                    ((ViewHeader) holder).titleImg.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(titleImgUrl, ((ViewHeader) holder).titleImg,
                            GlobalUtils.getDisplayImageOptions());
                    ((ViewHeader) holder).titleImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mClick.onImageClick(titleImgUrl, ((ViewHeader) holder).titleImg);
                        }
                    });
                }
            }
        } else if (holder instanceof ViewHolder) {
            // Option rows start at position 1, so position - 1 indexes the option lists: position
            // 3 reads title and image URL at index 2.
            if (position > 0) {
                List<String> mTitles = mOptions.getTitle();
                ((ViewHolder) holder).aContent.setText(mTitles.get(position - 1));
                final String opiontImgUrl = mOptions.getImgUrl().get(position - 1);
                if (opiontImgUrl.isEmpty()) {
                    ((ViewHolder) holder).aImg.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).aImg.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(opiontImgUrl, ((ViewHolder) holder).aImg);
                    ((ViewHolder) holder).aImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mClick.onImageClick(opiontImgUrl, ((ViewHolder) holder).aImg);
                        }
                    });
                }

                int userAnswer = mSubjectExam.getUserAnswer();
                // Only four letter images exist; a fifth or later option (position 5 > 4) gets no
                // letter. userAnswer is compared with the 1-based row position, so userAnswer 2 on
                // row 2 shows the selected image at index 1 and every other row shows its normal
                // image.
                if (position > intNormalRes.length) {
                    ((ViewHolder) holder).checkA.setImageDrawable(null);
                } else if (userAnswer != position) {
                    ((ViewHolder) holder).checkA.setImageResource(intNormalRes[position - 1]);
                } else {
                    ((ViewHolder) holder).checkA.setImageResource(intSelectRes[position - 1]);
                }

                ((ViewHolder) holder).checkA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the adapter position, which equals the 1-based option number used
                        // by userAnswer.
                        mClick.onItemCheck(position);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // One row per option title plus the header: four options give five rows. Before any
        // options are set the list is empty.
        return mOptions == null ? 0 : mOptions.getTitle().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is an option row.
        return position == 0 ? HEADER : ITEM;
    }

    public SubjectTestingAdapter(Context mContext) {
        this.mContext = mContext;
        intNormalRes = new int[]{R.drawable.a_normal, R.drawable.b_normal, R.drawable.c_normal, R.drawable.d_normal};
        intSelectRes = new int[]{R.drawable.a_select, R.drawable.b_select, R.drawable.c_select, R.drawable.d_select};
    }

    public void setSubjectExam(SubjectExam mSubjectExam) {
        this.mSubjectExam = mSubjectExam;
        if (mSubjectExam != null)
            mOptions = mSubjectExam.getOptions();
        notifyDataSetChanged();
    }

    public void setCurPage(int mCurPage) {
        this.curPage = mCurPage;
        // Only the header shows curPage, so just row 0 is rebound.
        notifyItemChanged(0);
    }

    public void setClick(Click mClick) {
        this.mClick = mClick;
    }

    /**
     * Callbacks for option selection (1-based option number) and for taps on a question or option
     * picture, with the tapped view.
     */
    public interface Click {
        void onItemCheck(int position);

        void onImageClick(String imgUrl, View mView);
    }

    static class ViewHeader extends RecyclerView.ViewHolder {

        @Bind(R.id.examQuestion)
        TextView examQuestion;
        @Bind(R.id.titleImg)
        ImageView titleImg;

        ViewHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.checkA)
        ImageView checkA;
        @Bind(R.id.a_content)
        TextView aContent;
        @Bind(R.id.aImg)
        ImageView aImg;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
