/*
 * Declares the app's server API as a Retrofit interface: each method binds one POST endpoint path,
 * sends its arguments as form fields (or one multipart part for the picture upload) and returns an
 * RxJava Observable of the server reply wrapped in Root. The endpoints cover home and category
 * lists, video details, play sources and episodes, schedules, banners and notices, registration,
 * login and user info, feedback, comments, favourites, watch history, barrage messages, sign-in
 * and reports. Callers get an implementation from Retrofit and compose the returned streams. Paged
 * replies come as ListRoot and are addressed by page and limit, while other lists come back as a
 * plain List.
 */
package com.torrino.zhuanzhuan.http;

import com.leibown.base.http.Root;
import com.torrino.zhuanzhuan.entity.ADConfigEntity;
import com.torrino.zhuanzhuan.entity.AttentionsEntity;
import com.torrino.zhuanzhuan.entity.BannerEntity;
import com.torrino.zhuanzhuan.entity.BarrageEntity;
import com.torrino.zhuanzhuan.entity.ChannelEntity;
import com.torrino.zhuanzhuan.entity.CollectEntity;
import com.torrino.zhuanzhuan.entity.CommentEntity;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.MovieSourceEntity;
import com.torrino.zhuanzhuan.entity.PlaceEntity;
import com.torrino.zhuanzhuan.entity.RecommendEntity;
import com.torrino.zhuanzhuan.entity.SimpleEntity;
import com.torrino.zhuanzhuan.entity.SystemConfigEntity;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.entity.VersionEntity;
import com.torrino.zhuanzhuan.entity.VideoEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface HttpService {

    /**
     * 首页
     */
    @POST("video/index")
    Observable<Root<List<RecommendEntity>>> getHomeIndex();

    /**
     * 首页精选
     */
    @POST("video/jingxuan")
    Observable<Root<List<VideoEntity>>> getHomeJingxuan();

    /**
     * 分类信息
     */
    @POST("type/get_list")
    Observable<Root<ListRoot<ChannelEntity>>> getCategoryList();

    /**
     * 播放页面信息
     *
     * @param vod_id vod_id
     */
    @FormUrlEncoded
    @POST("video/get_definition")
    Observable<Root<List<MovieSourceEntity>>> getIndex(@Field("vod_id") int vod_id, @Field("player_id") String player, @Field("ju_id") int ju_id);

    /**
     * 获取视频列表
     */
    @FormUrlEncoded
    @POST("video/get_list")
    Observable<Root<ListRoot<VideoEntity>>> getMoviesList(@Field("page") int page, @Field("limit") int limit, @Field("type_id") int type_id, @Field("vod_name") String vod_name, @Field("vod_area") String vod_area, @Field("vod_class") String vod_class, @Field("vod_year") String vod_year, @Field("orderby") String orderby);

    /**
     * 获取视频列表
     */
    @FormUrlEncoded
    @POST("video/get_list")
    Observable<Root<ListRoot<VideoEntity>>> getMoviesList(@Field("page") int page, @Field("limit") int limit, @Field("vod_name") String vod_name, @Field("vod_area") String vod_area, @Field("vod_class") String vod_class, @Field("vod_year") String vod_year, @Field("orderby") String orderby);

    /**
     * 根据影片id获取详情
     *
     * @param vod_id vod_id
     */
    @FormUrlEncoded
    @POST("video/get_detail")
    Observable<Root<VideoEntity>> getMoviesDetails(@Field("vod_id") int vod_id);

    /**
     * 根据datetime获取日程表
     */
    @FormUrlEncoded
    @POST("video/scheduling")
    Observable<Root<ListRoot<VideoEntity>>> getMoviesPlan(@Field("page") int page, @Field("limit") int limit, @Field("datetime") int datetime);

    /**
     * 获取服务配置参数
     */
    @POST("video/system")
    Observable<Root<SystemConfigEntity>> getSystemConfig();

    /**
     * 获取APP版本号
     */
    @POST("video/applist")
    Observable<Root<List<VersionEntity>>> getVersion();

    /**
     * 获取影片集数
     */
    @FormUrlEncoded
    @POST("video/get_player")
    Observable<Root<ListRoot<EpisodesEntity>>> getMoviesPlayersEpisodes(@Field("page") int page, @Field("limit") int limit, @Field("vod_id") int vod_id, @Field("player") String player);

    /**
     * 广告获取
     */
    @POST("banner/index")
    Observable<Root<ADConfigEntity>> getAdConfig();

    /**
     * Banner获取
     */
    @POST("banner/get_list")
    Observable<Root<ListRoot<BannerEntity>>> getBannerList();

    /**
     * 公告获取
     */
    @POST("banner/gonggao_list")
    Observable<Root<ListRoot<AttentionsEntity>>> gonggao_list();

    /**
     * 注册-昵称+密码
     *
     * @param user_name 昵称
     * @param user_pwd  密码
     */
    @FormUrlEncoded
    @POST("user/nregister")
    Observable<Root<String>> nregister(@Field("user_name") String user_name, @Field("user_pwd") String user_pwd);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<Root<String>> register(@Field("to") String to, @Field("code") String code, @Field("ac") String ac, @Field("user_pwd") String user_pwd);

    /**
     * 发送短信-验证码
     */
    @FormUrlEncoded
    @POST("user/sendmsg")
    Observable<Root<String>> sendmsg(@Field("to") String to, @Field("type") int type, @Field("ac") String ac);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Root<UserInfoEntity>> login(@Field("user_name") String user_name, @Field("user_pwd") String user_pwd);

    /**
     * 获取用户信息
     */
    @POST("user/userinfo")
    Observable<Root<UserInfoEntity>> getUserInfo();

    /**
     * 重置VIP
     */
    @POST("user/resetvip")
    Observable<Root<Long>> resetVip();

    /**
     * 意见反馈
     *
     * @param content 内容
     */
    @FormUrlEncoded
    @POST("user/sendques")
    Observable<Root<String>> reportError(@Field("content") String content);

    /**
     * 意见反馈
     *
     * @param content 内容
     * @param contact 联系方式
     */
    @FormUrlEncoded
    @POST("user/sendques")
    Observable<Root<String>> reportError(@Field("content") String content, @Field("contact") String contact);

    /**
     * 获取评论列表
     *
     * @param page   页码
     * @param limit  每页数量
     * @param vod_id 视频ID
     */
    @FormUrlEncoded
    @POST("video/commentlist")
    Observable<Root<List<CommentEntity>>> getCommentList(@Field("page") int page, @Field("limit") int limit, @Field("vod_id") int vod_id);

    /**
     * 视频详情 收藏
     *
     * @param video_id 资源ID
     */
    @FormUrlEncoded
    @POST("user/sochang")
    Observable<Root<SimpleEntity>> collect(@Field("video_id") String video_id, @Field("ac") String ac);

    /**
     * 我的视频 收藏
     *
     * @param page  页码
     * @param limit 每页数量
     */
    @FormUrlEncoded
    @POST("user/sochang")
    Observable<Root<ListRoot<CollectEntity>>> myCollect(@Field("page") int page, @Field("limit") int limit);


    /**
     * 历史列表
     *
     * @param page  页码
     * @param limit 每页数量
     */
    @FormUrlEncoded
    @POST("video/history_list")
    Observable<Root<ListRoot<CollectEntity>>> getHistoryList(@Field("page") int page, @Field("limit") long limit);

    /**
     * 提交历史
     *
     * @param vod_id   视频ID
     * @param ju_id    集数
     * @param player   源
     * @param end_time 时间
     */
    @FormUrlEncoded
    @POST("video/history")
    Observable<Root<List>> updateUserHistory(@Field("vod_id") int vod_id, @Field("ju_id") long ju_id, @Field("player") String player, @Field("end_time") long end_time);

    /**
     * 删除历史
     *
     * @param vod_id 视频id
     */
    @FormUrlEncoded
    @POST("video/history_del")
    Observable<Root<Integer>> deleteHistory(@Field("vod_id") String vod_id);

    /**
     * 首页更多
     *
     * @param page  页码
     * @param limit 每页数量
     * @param tj_id 推荐ID
     */
    @FormUrlEncoded
    @POST("video/getmore")
    Observable<Root<List<VideoEntity>>> getMore(@Field("page") int page, @Field("limit") int limit, @Field("tj_id") int tj_id);

    /**
     * 删除收藏
     *
     * @param video_id 视频ID
     */
    @FormUrlEncoded
    @POST("user/del_sochang")
    Observable<Root<SimpleEntity>> deleteCollect(@Field("video_id") String video_id);

    /**
     * 地区列表
     */
    @FormUrlEncoded
    @POST("api/System/getRegionList")
    Observable<Root<ListRoot<PlaceEntity>>> getRegionList(@Field("level") int level, @Field("pid") int pid);

    /**
     * 头像上传
     */
    @Multipart
    @POST("/api/Upload/upload")
    Observable<Root<SimpleEntity>> uploadPic(@Part MultipartBody.Part pic);

    /**
     * 获取弹幕
     */
    @FormUrlEncoded
    @POST("video/get_barrage")
    Observable<Root<ListRoot<BarrageEntity>>> getBarrageList(@Field("vod_id") String vod_id, @Field("ju_id") int ju_id, @Field("ju_time") long ju_time);

    /**
     * 发送弹幕
     */
    @FormUrlEncoded
    @POST("video/set_barrage")
    Observable<Root<String>> sendBarrage(@Field("vod_id") String vod_id, @Field("ju_id") int ju_id, @Field("content") String content, @Field("ju_time") long ju_time);

    /**
     * 签到
     */
    @POST("api/user/doUserSign")
    Observable<Root<SimpleEntity>> doUserSign();

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("video/comment")
    Observable<Root<CommentEntity>> sendMoviesComment(@Field("comment_rid") int comment_rid, @Field("comment_pid") int comment_pid, @Field("comment_content") String comment_content);

    /**
     * 举报评论
     */
    @FormUrlEncoded
    @POST("api/User/sendMoviesCommentReport")
    Observable<Root<List>> sendMoviesCommentReport(@Field("comment_id") int comment_id, @Field("report_title") String report_title);

    /**
     * 举报片单
     */
    @FormUrlEncoded
    @POST("api/User/sendUserSheetReport")
    Observable<Root<List>> sendUserSheetReport(@Field("sheet_id") int sheet_id, @Field("report_title") String report_title);

}
