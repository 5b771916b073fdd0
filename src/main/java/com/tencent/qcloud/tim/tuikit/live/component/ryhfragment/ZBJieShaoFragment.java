/*
 * Shows a live room's introduction text. Once the view exists, it reads the room and anchor ids
 * from the fragment arguments and requests the room info through Retrofit, passing the stored
 * token and uid. The request runs asynchronously. On a reply with code 200, it hands the returned
 * content and the WebView to WidgetLimitUtils.showInfo. A failed request and the finish callback
 * do nothing.
 */
package com.tencent.qcloud.tim.tuikit.live.component.ryhfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.tuikit.live.R;
import com.tencent.qcloud.tim.tuikit.live.model.ZhiBoRoomInfoBean;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.WidgetLimitUtils;

import retrofit2.Call;

public class ZBJieShaoFragment extends Fragment {
    View rootView;
    WebView mWebView;

    /**
     * These "0" defaults are overwritten in onViewCreated by the argument values, which are null
     * when a key is absent.
     */
    String mRoomId="0";
    String mAnchorId="0";

    public ZBJieShaoFragment() {
        // Required empty public constructor
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first inflated view is kept and returned again, so a recreated view hierarchy reuses
        // it instead of inflating anew.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhibo_jieshao, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The creator is expected to supply arguments under the keys "mRoomId" and "mAnchorId".
        Bundle bundle = getArguments();
        mRoomId= bundle.getString("mRoomId");
        mAnchorId= bundle.getString("mAnchorId");

        mWebView=(WebView) rootView.findViewById(R.id.webview);

        // The WebView must be looked up before the request, because the success callback writes
        // into mWebView.
        loadData();
    }

    private void loadData() {
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        // The ""+ concatenation turns a null room id into the string "null".
        Call<ZhiBoRoomInfoBean> call = apiStores.getZhiBoRoomInfo(SpStorage.getToken(),SpStorage.getUid(),""+mRoomId,mAnchorId);
        call.enqueue(new ApiCallback2<ZhiBoRoomInfoBean>() {
            @Override
            public void onFinish() {

            }
            @Override
            public void onSuccess(ZhiBoRoomInfoBean bean) {
                if (rootView == null) {
                    return;
                }
                // Only code 200 is treated as success; any other code leaves the page unchanged,
                // and ""+ turns null content into "null".
                if(bean.getCode()==200){
                    WidgetLimitUtils.showInfo(getActivity(), mWebView, ""+bean.getData().getContent());
                }
            }
            @Override
            public void onFailure(String msg) {
            }

        });
    }
}
