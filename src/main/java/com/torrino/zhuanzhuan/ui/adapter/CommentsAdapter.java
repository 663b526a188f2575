/*
 * Binds a two-level comment list in which a top-level adapter shows each comment and, inside its
 * row, builds a nested child adapter that lists that comment's replies. At bind time each reply
 * gets a parent link to its top-level comment, and the reply flow relies on that link. A collapsed
 * row shows only its first reply until the more-replies label is tapped. Posting a reply checks
 * login and opens a dialog, then sends the reply against the top-level comment. The returned
 * comment is appended to that comment's sub list, and the top-level adapter is refreshed so the
 * nested list is rebuilt.
 */
package com.torrino.zhuanzhuan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.DateUtil;
import com.leibown.base.utils.DisplayUtil;
import com.leibown.base.utils.ProgressTransformer;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.CommentEntity;
import com.torrino.zhuanzhuan.entity.SimpleEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.widget.dialog.CommentsDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    /**
     * True for a nested reply adapter: small avatar, no side margins, and no more-replies label or
     * divider.
     */
    public boolean isChild;
    public List<SimpleEntity> commentReportConfigs = new ArrayList<>();
    public CommentsAdapter parentAdapter;

    public CommentsAdapter(boolean isChild) {
        super(R.layout.item_source_details);
        this.isChild = isChild;
    }

    /**
     * Clears and refills the existing list instead of replacing the reference, so anyone holding
     * this list sees the new items; a null argument would throw in addAll.
     */
    public void setCommentReportConfigs(List<SimpleEntity> commentReportConfigs) {
        this.commentReportConfigs.clear();
        this.commentReportConfigs.addAll(commentReportConfigs);
    }

    /**
     * Set only on child adapters, so that a reply posted from a nested row refreshes the top-level
     * list that owns the reply data.
     */
    public void setParentAdapter(CommentsAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final CommentEntity item) {


        Context context = helper.itemView.getContext();
        ImageView receiveAvatar = helper.getView(R.id.avatar);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        List<CommentEntity> sub = item.getSub();

        if (!isChild) {
            // Copies the list so trimming it to one reply leaves the item's own sub list whole,
            // and the label below can still count every reply.
            List<CommentEntity> tempSub = new ArrayList<>(sub);
            for (CommentEntity ce : tempSub) {
                ce.setParent(item);
            }

            // Collapsed rows keep only the first reply; for example, three replies with showAll
            // false leave a one-element list.
            if (!item.isShowAll()) {
                if (!tempSub.isEmpty()) {
                    CommentEntity entity1 = tempSub.remove(0);
                    tempSub.clear();
                    tempSub.add(entity1);
                }
            }

            if (tempSub.isEmpty()) {
                // The boolean is visibility, so false hides the reply area when there are no
                // replies.
                helper.setGone(R.id.replyLayout, false);
            } else {
                helper.setGone(R.id.replyLayout, true);

                RecyclerView rvReply = helper.getView(R.id.rvReply);
                rvReply.setLayoutManager(new LinearLayoutManager(context));
                // A fresh child adapter is built on every bind and given this adapter as parent
                // for refreshes after a reply.
                CommentsAdapter adapter = new CommentsAdapter(true);
                adapter.setParentAdapter(this);
                adapter.setNewData(tempSub);
                rvReply.setAdapter(adapter);

                // Top-level rows with replies get a 38dp avatar and a visible more-replies label
                // and divider.
                ViewGroup.LayoutParams lp1 = receiveAvatar.getLayoutParams();
                lp1.width = DisplayUtil.dip2px(context, 38);
                lp1.height = DisplayUtil.dip2px(context, 38);
                receiveAvatar.requestLayout();

                helper.getView(R.id.triangle).setVisibility(View.GONE);
                helper.getView(R.id.tvMoreReply).setVisibility(View.VISIBLE);
                helper.getView(R.id.divider).setVisibility(View.VISIBLE);
            }

            // Top-level rows are inset 13dp on both sides.
            lp.leftMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 13);
            lp.rightMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 13);

        } else {

            // Reply rows use a 20dp avatar and zero margins, and hide the label, divider and
            // triangle.
            ViewGroup.LayoutParams lp1 = receiveAvatar.getLayoutParams();
            lp1.width = DisplayUtil.dip2px(context, 20);
            lp1.height = DisplayUtil.dip2px(context, 20);
            receiveAvatar.requestLayout();

            helper.getView(R.id.triangle).setVisibility(View.GONE);
            helper.getView(R.id.tvMoreReply).setVisibility(View.GONE);
            helper.getView(R.id.divider).setVisibility(View.GONE);

            lp.leftMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 0);
            lp.rightMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 0);
        }

        helper.itemView.setLayoutParams(lp);

        helper.setText(R.id.tvCommentsTitle, item.getComment_name());
        helper.setText(R.id.tvCommentsContent, item.getComment_content());
        // comment_time is in seconds and is scaled to milliseconds for formatting.
        helper.setText(R.id.tvTime, DateUtil.getStrDate(item.getComment_time() * 1000L));

        helper.getView(R.id.ivSupport).setSelected(item.isZan());
        // The adapter position at bind time is stored as a tag and read back by the click handler.
        helper.getView(R.id.llSupportView).setTag(helper.getAdapterPosition());
        helper.getView(R.id.llSupportView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommentZan(item, (Integer) v.getTag());
            }
        });

        // Only re-evaluated when the label was made visible above. It then stays shown only for
        // more than one reply while collapsed; three collapsed replies show it, and expanding
        // hides it.
        if (helper.getView(R.id.tvMoreReply).getVisibility() == View.VISIBLE) {
            helper.setGone(R.id.tvMoreReply, sub.size() > 1 && !item.isShowAll());
        }

        if (sub != null) {
            // Counts the replies beyond the one already shown, e.g. sub size 3 gives 2.
            helper.setText(R.id.tvMoreReply, "展开" + (sub.size() - 1) + "条回复");
        }

        helper.getView(R.id.tvMoreReply).setTag(helper.getAdapterPosition());
        helper.getView(R.id.tvMoreReply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the model as expanded and rebinds the whole list, so convert keeps the
                // full reply list on the next pass.
                item.setShowAll(true);
                CommentsAdapter.this.notifyDataSetChanged();
            }
        });

        View.OnClickListener replyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the layout position at click time rather than the bind-time tag.
                comment(helper.getLayoutPosition());
            }
        };
        helper.getView(R.id.tvReply).setTag(helper.getAdapterPosition());
        helper.getView(R.id.tvReply).setOnClickListener(replyListener);
        helper.getView(R.id.llReplyView).setOnClickListener(replyListener);
        helper.getView(R.id.llReplyView).setTag(helper.getAdapterPosition());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row body only runs the login check.
                UserManager.get().isLoginIfNotToLoginActivity();
            }
        });

        receiveAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 点赞视频评论
     */
    private void setCommentZan(final CommentEntity entity, final Integer position) {
        if (UserManager.get().isLoginIfNotToLoginActivity()) {
        }
    }

    /**
     * 评论回复
     */
    private void comment(final int position) {
        // Nothing is opened when the login check fails.
        if (!UserManager.get().isLoginIfNotToLoginActivity()) {
            return;
        }
        // In a child adapter this is a reply whose parent link was set when the top-level row was
        // bound.
        final CommentEntity item = getItem(position);
        CommentsDialog dialog = new CommentsDialog(mContext);
        dialog.setOnCommentListener(new CommentsDialog.OnCommentListener() {
            @Override
            public void onComment(String replyContent) {
                sendMoviesCommentReply(item, replyContent, position);
            }
        });
        dialog.show();
    }

    /**
     * 获取次级评论
     */
    private void getMoreComment(CommentEntity entity, int layoutPosition) {
    }

    /**
     * 请求评论回复
     */
    private void sendMoviesCommentReply(final CommentEntity item, String replyContent, final int position) {

        // The adapter's context must be a BaseActivity, otherwise this cast throws.
        final BaseActivity mBaseActivity = (BaseActivity) mContext;
        final CommentEntity parent;
        // A reply to a reply is posted against its top-level comment, so all replies stay one
        // level deep.
        if (item.getParent() != null) {
            parent = item.getParent();
        } else {
            parent = item;
        }

        // Sends the parent's rid and id with the text, showing a progress bar on the activity
        // while the request runs.
        RetrofitManager.getInstance().create(HttpService.class)
                .sendMoviesComment(parent.getComment_rid(), parent.getComment_id(), replyContent)
                .compose(ProgressTransformer.applyProgressBar(mBaseActivity))
                .compose(new HttpTransformer<CommentEntity>(mBaseActivity))
                .subscribe(new HttpObserver<CommentEntity>() {
                    @Override
                    public void onSuccess(Root<CommentEntity> root) {
                        CommentEntity inner = root.getData();
                        // The parent is normally top-level, so its own parent is null and the new
                        // reply joins its sub list.
                        if (parent.getParent() != null) {
                            parent.getParent().getSub().add(inner);
                        } else {
                            parent.getSub().add(inner);
                        }
                        // A child adapter refreshes its parent, which rebuilds the nested list
                        // from the updated sub list; a top-level adapter refreshes itself.
                        if (parentAdapter != null) {
                            parentAdapter.notifyDataSetChanged();
                        } else {
                            CommentsAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
    }

}
