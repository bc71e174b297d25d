/*
 * Renders one comment-tag row in a multitype list by turning each InstitutionCommentBean into a
 * tag flow layout whose tags are text views. onCreateViewHolder inflates the row, and the holder
 * binds its layout field through Butter Knife. onBindViewHolder then installs a tag adapter over
 * the bean's tag list, and that adapter inflates one text view per tag using the context given to
 * the constructor.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.FlowLayout;
import com.valvira.yimei.libs.flowlayout.TagAdapter;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.home.bean.InstitutionCommentBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 评论
 */
public class CommentTagBinder extends ItemViewBinder<InstitutionCommentBean, CommentTagBinder.CommentViewHolder> {

    private Context mContext;

    public CommentTagBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected CommentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_comment_tag_layout, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CommentViewHolder holder, @NonNull final InstitutionCommentBean bean) {

        // A new adapter is set on every bind, so a recycled holder shows the current bean's tags
        // and not those of the row it showed before.
        holder.itemCommentTagLayout.setAdapter(new TagAdapter<InstitutionCommentBean.CommentTagBean>(bean.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, InstitutionCommentBean.CommentTagBean bean) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_comment_tags_tv_layout,
                        holder.itemCommentTagLayout, false);
                // Each tag reads as its text, a space, then its count; a tag with count 12 ends in
                // " 12".
                textView.setText(bean.getTag() + " " + bean.getNum());
                return textView;
            }
        });

    }


    class CommentViewHolder extends BaseViewHolder {
        @BindView(R.id.item_comment_tag_layout)
        TagFlowLayout itemCommentTagLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
