/*
 * Covers a community post's life through the UI and the server's API. It publishes from
 * FaBuInfoActivity with its input checks, likes and comments on a post in ClubInfoActivity reached
 * from the works list, and deletes a work. The rule starts with no user and withFreshBuses, and
 * each test logs in a phone number first. After that, the helpers worksOf, detail and the comment
 * query call ApiStores directly with SpStorage's token and uid, and block for the answer.
 * Assertions can therefore compare what the server kept, not only what the screen shows.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.answer;
import static com.hr.laonianshejiao.jobs.Steps.confirm;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.row;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.texts;
import static com.hr.laonianshejiao.jobs.Steps.type;
import static com.hr.laonianshejiao.jobs.Steps.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.shequ.ClubInfoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.FaBuInfoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.LiuLanJiLuActivity;
import com.hr.laonianshejiao.ui.pinglun.bean.SecondLevelBean;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Publishing a post, a post's like and comments on its own page, and deleting one of my works. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {
    @Rule
    public final BackendSession backend = new BackendSession(null).withFreshBuses();

    /** The texts of the user's own posts, as the stand-in lists them. */
    private static List<String> worksOf(String uid) {
        // Asks for page 1 with up to 50 items, passing uid for both user arguments, and blocks on
        // the first emission. A user with more than 50 posts would be cut at 50.
        List<String> out = new ArrayList<>();
        for (SheQuDongTaiListEntity.DataBean2 p : AppClient.getRetrofit().create(ApiStores.class)
                .getMeZuoPins(SpStorage.getToken(), uid, uid, 1, 50).blockingFirst().getData().getList()) {
            out.add(p.getContent());
        }
        return out;
    }

    /** The 我的作品 page, opened as MeFragment opens it. */
    private static LiuLanJiLuActivity myWorks() {
        // intentType 4 selects the works list. The wait needs at least one row, so every caller's
        // user must already have a work.
        LiuLanJiLuActivity works = open(LiuLanJiLuActivity.class, new Intent(MyApplication.getContext(), LiuLanJiLuActivity.class)
                .putExtra("intentType", 4));
        RecyclerView rv = works.findViewById(R.id.club_tuwen_rv);
        Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return works;
    }

    /**
     * Sleeps 850 ms of real time before pressing publish, so every publish after the first is at
     * least that far from the one before.
     */
    private static void tapSoon(FaBuInfoActivity screen) throws InterruptedException {
        Thread.sleep(850);
        tap(screen, R.id.fabu_bt);
    }

    @Test
    public void publishingATextPostNeedsTheConventionTickedTextAndNoBannedWord() throws Exception {
        backend.logIn("13800000003");
        FaBuInfoActivity fabu = open(FaBuInfoActivity.class, new Intent(MyApplication.getContext(), FaBuInfoActivity.class));
        // Tapping login_xieyi_lin once unticks the convention, so the first publish is refused
        // with the convention toast despite valid text.
        type(fabu, R.id.fabu_neirong_et, "晨练打卡第一天");
        tap(fabu, R.id.login_xieyi_lin);
        tap(fabu, R.id.fabu_bt);
        waitToast("请阅读并同意社区自律公约~");
        // Ticking it again means the next refusals come from the text: first blank, then a banned
        // word.
        tap(fabu, R.id.login_xieyi_lin);
        type(fabu, R.id.fabu_neirong_et, "  ");
        tapSoon(fabu);
        waitToast("请填写您要发布的内容");
        type(fabu, R.id.fabu_neirong_et, "来赌博吧");
        tapSoon(fabu);
        waitToast("内容含有违规词汇,请修改后再发布");
        // List.of demands exactly the one earlier post, so neither refused attempt may have
        // created a post.
        assertEquals(List.of("公园里拍的荷花"), worksOf("3"));
        type(fabu, R.id.fabu_neirong_et, "晨练打卡第一天");
        // Valid text with the convention ticked must publish, finish the screen and appear among
        // user 3's works.
        tapSoon(fabu);
        waitToast("发布成功");
        assertTrue(fabu.isFinishing());
        assertTrue(worksOf("3").contains("晨练打卡第一天"));
    }

    @Test
    public void aPostsPageLikesCommentsAndRefusesAReplyToOnesOwnReply() {
        // User 1's first work is the post that detail(1) reads back, starting at 2 likes.
        backend.logIn("13800000001");
        LiuLanJiLuActivity works = myWorks();
        RecyclerView feed = works.findViewById(R.id.club_tuwen_rv);
        tap(row(feed, 0));
        ClubInfoActivity post = next(works, ClubInfoActivity.class);
        assertEquals("2", texts(post.findViewById(R.id.item_club_dianzan_num)).get(0));
        // The shown count must change to 3 right after the tap, and the server's zanCount must
        // follow to 3.
        tap(post, R.id.item_club_dianzan_lin);
        assertEquals("3", texts(post.findViewById(R.id.item_club_dianzan_num)).get(0));
        Wait.until(() -> detail(1).getZanCount() == 3);

        RecyclerView comments = post.findViewById(R.id.dialog_bottomsheet_rv_lists);
        // The comments load later, so the wait polls until the teacher's own reply is in the
        // adapter.
        Wait.until(() -> ownReplyRow(comments) >= 0);
        tap(row(comments, ownReplyRow(comments)).findViewById(R.id.rl_group));
        waitToast("不能回复自己");
        // A like on a comment is kept by the server.
        tap(Steps.rowWith(comments, "写得真好!").findViewById(R.id.ll_like));
        // The comment like is read back through getPingLunList with "1", "1", page 1 and size 20.
        // The first comment's isPraise must become 1.
        Wait.until(() -> answer(AppClient.getRetrofit().create(ApiStores.class).getPingLunList(SpStorage.getToken(),
                SpStorage.getUid(), "1", "1", 1, 20)).getData().getList().get(0).getIsPraise() == 1);

        tap(post, R.id.pinglun_lin);
        EditText box = post.findViewById(R.id.club_info_pinglun_et);
        // Sending through the keyboard's send action with an empty box must give 请填写评论内容 and post
        // nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitToast("请填写评论内容");
        box.setText("欢迎大家交作业");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // With text, the shown total must read 全部评论（3） and the server's commentCount must also be
        // 3.
        Wait.until(() -> texts(post.findViewById(R.id.club_info_pinglun_num)).contains("全部评论（3）"));
        assertEquals(3, detail(1).getCommentCount());

        // A reply to one's own first-level comment is taken and shows under it.
        tap(Steps.rowWith(comments, "欢迎大家交作业").findViewById(R.id.rl_group));
        // The tap on the new comment's rl_group makes it the reply target, so this text goes out
        // as a reply. It is expected in row 1, and the server count rises to 4.
        box.setText("作业周五前交");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Wait.until(() -> texts(row(comments, 1)).contains("回复 王老师：作业周五前交"));
        assertEquals(4, detail(1).getCommentCount());
    }

    /**
     * Fetches the post with the given id as the signed-in user, blocking through answer, and
     * returns its data.
     */
    private static SheQuDongTaiListEntity.DataBean2 detail(int id) {
        return answer(AppClient.getRetrofit().create(ApiStores.class)
                .getDongTaiInfo(SpStorage.getToken(), SpStorage.getUid(), id)).getData();
    }

    /** The row of the signed-in teacher's own reply (a second-level comment) in the post's comments. */
    private static int ownReplyRow(RecyclerView comments) {
        // The adapter's data mixes comment levels. Only a SecondLevelBean with userId 1 matches,
        // and -1 means none is loaded yet, which the caller's wait polls on.
        List<?> rows = ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof SecondLevelBean && ((SecondLevelBean) rows.get(i)).getUserId() == 1) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void deletingOneOfMyWorksAfterConfirming() {
        backend.logIn("13800000003");
        LiuLanJiLuActivity works = myWorks();
        RecyclerView feed = works.findViewById(R.id.club_tuwen_rv);
        // In user 3's own works, item_club_guanzhubt on the first row is the button that starts
        // the delete.
        tap(row(feed, 0).findViewById(R.id.item_club_guanzhubt));
        confirm();
        waitToast("删除成功~");
        // After confirming and the success toast, the server must no longer list 公园里拍的荷花 for user
        // 3.
        assertFalse(worksOf("3").contains("公园里拍的荷花"));
    }
}
