/*
 * Opens PlayActivity and checks the video details and the episode list, with the current episode
 * in Y and the others in W. It also checks the comments: replies sit behind an expand row,
 * replying needs login, and an empty reply is refused. A posted reply must be stored on the server
 * as the third reply of the first comment.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leibown.base.http.RetrofitManager;
import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.CommentEntity;
import com.torrino.zhuanzhuan.http.HttpService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayActivityTest extends AppTestBase {
    /**
     * Y is the current episode's text colour and W the others'.
     */
    static final int Y = 0xFFFFC549, W = 0xFFFFFFFF;

    static PlayActivity open(int id) {
        // PlayActivity.start only records a start request; that intent then builds the screen, so
        // the extras are the ones the app sets.
        PlayActivity.start(RuntimeEnvironment.getApplication(), id);
        return start(PlayActivity.class, nextStarted());
    }

    static int color(RecyclerView r, int i) {
        return ((TextView) r.getChildAt(i).findViewById(R.id.tvCount)).getCurrentTextColor();
    }

    @Test
    public void detailsAndEpisodesWithCurrentHighlighted() {
        PlayActivity a = open(5);
        RecyclerView r = a.findViewById(R.id.rv_episodes);
        waitFor(() -> r.getChildCount() == 3 && texts(a.findViewById(R.id.tv_name)).contains("长河"));
        assertEquals(Arrays.asList("更新至3集"), texts(a.findViewById(R.id.tv_remarks)));
        assertEquals(Arrays.asList("第1集", "第2集", "第3集"), texts(r));
        // Episode 1 is highlighted on opening; tapping episode 3 moves the highlight there.
        assertEquals(Arrays.asList(Y, W, W), Arrays.asList(color(r, 0), color(r, 1), color(r, 2)));
        click(r.getChildAt(2));
        waitFor(() -> color(r, 2) == Y);
        assertEquals(W, color(r, 0));
    }

    @Test
    public void commentsExpandAndReplyUnderTopLevel() {
        RecyclerView c = open(1).findViewById(R.id.rv_comments);
        waitFor(() -> texts(c).contains("展开1条回复"));
        List<String> s = texts(c);
        // Before expanding, only the first reply is listed.
        assertTrue(s.contains("同意，值得二刷。") && !s.contains("配乐也好听。"));
        ArrayList<View> m = new ArrayList<>();
        c.findViewsWithText(m, "展开1条回复", View.FIND_VIEWS_WITH_TEXT);
        click(m.get(0));
        waitFor(() -> texts(c).contains("配乐也好听。"));
        assertFalse(texts(c).contains("展开1条回复"));
        RecyclerView rr = c.getChildAt(0).findViewById(R.id.rvReply);
        // Tapping reply while logged out opens LoginActivity rather than the dialog.
        click(rr.getChildAt(1).findViewById(R.id.tvReply));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginDemo();
        click(rr.getChildAt(1).findViewById(R.id.tvReply));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", toast());
        ((EditText) d.findViewById(R.id.et_comment)).setText("三刷了");
        click(d.findViewById(R.id.tv_send));
        waitFor(() -> texts(c).contains("三刷了"));
        // Reads the comments straight from the server to confirm the reply was saved. Under
        // comment 1 it is sub index 2, after the two earlier replies.
        CommentEntity top = RetrofitManager.getInstance().create(HttpService.class)
                .getCommentList(1, 20, 1).blockingFirst().getData().get(0);
        assertEquals(1, top.getComment_id());
        assertEquals("三刷了", top.getSub().get(2).getComment_content());
    }
}
