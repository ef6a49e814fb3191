/*
 * Lists the user's local action history, stored in a greenDAO table reached through
 * DialRecordManager's session. Rows cover Excel exports, data searches and sent messages.
 * loadHistory reads pages of 20 rows, newest first, and either replaces or extends the adapter;
 * the fragment loads once its view exists. Refresh and clear go to listener objects that receive
 * this fragment. Each row's type string picks its icon and title, and a tap replays the action: it
 * opens the exported file, reruns a search from the saved parameters, or reopens the SMS or mail
 * screen with the saved recipients.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.util.TextHelper;
import app.db.DialRecordManager;
import app.home.listener.ClearHistoryClickListener;
import app.home.listener.HistoryRefreshListener;
import app.contactsupport.AppHelper;
import app.contactsupport.MailHelper;
import app.user.UserHelper;
import app.common.PermissionHelper;
import app.ui.widget.TextLoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.GaodeParamDO;
import com.taltazo.keyuanbao.api.HistoryDO;
import com.taltazo.keyuanbao.api.ZhaopinParamDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.greendao.HistoryEntityDao;
import com.taltazo.keyuanbao.ui.AicaigouActivity;
import com.taltazo.keyuanbao.ui.AlibabaActivity;
import com.taltazo.keyuanbao.ui.CompanySearchResultNew2Activity;
import com.taltazo.keyuanbao.ui.MapSearchResultActivity;
import com.taltazo.keyuanbao.ui.SendSMSActivity;
import com.taltazo.keyuanbao.ui.ZhaopinListActivity;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class HistoryFragment extends Fragment {

    public View rootView;

    public RefreshRecyclerView refreshRecyclerView;

    public RecyclerView recyclerView;


    public ListAdapter adapter;
    /**
     * Zero-based page read by loadHistory. This class never changes it, so whoever triggers paging
     * must set it before each call.
     */
    public int page = 0;

    // loads one page of 20 history entries, newest first
    public void loadHistory(boolean loadMore){

        // greenDAO's list() runs the query synchronously, so the read happens on whatever thread
        // calls loadHistory.
        DialRecordManager dialRecordManager = DialRecordManager.getInstance();
        int page2 = page;
        HistoryEntityDao dao = dialRecordManager.daoSession.historyDao;
        // Fails at once with NullPointerException if the session holds no history DAO, rather than
        // later inside the query.
        Objects.requireNonNull(dao);
        QueryBuilder<HistoryEntity> queryBuilder = dao.queryBuilder();
        queryBuilder.orderDesc(HistoryEntityDao.Properties.Create_time);
        // Offset is page times the page size of 20: page 0 skips nothing, while page 2 skips 40
        // rows and returns rows 41 to 60 of the newest-first order.
        int i = page2 * 20;
        queryBuilder.offset(i);
        queryBuilder.limit(20);
        List<HistoryEntity> list = queryBuilder.list();
        // The footer status is set only for load-more, with one value for an empty page and
        // another for a page with rows.
        if( loadMore ){
            if( list.size() == 0 ){
                refreshRecyclerView.setFooterStatus( 3 );

            }else{
                refreshRecyclerView.setFooterStatus( 2 );
            }
        }
        // Called with true on every load, whether or not rows came back.
        refreshRecyclerView.setEmptyVisible( true );
        if( list.size() > 0 ){
            refreshRecyclerView.stopRefreshing();
            if( loadMore ){
                adapter.addAll( list );
            }else{
                adapter.setDataList(list);
            }
        }else{
            // An empty first page still replaces the adapter data, so an empty table shows no
            // stale rows. An empty later page leaves the existing rows as they are.
            if( !loadMore ){
                adapter.setDataList(list);
            }
            refreshRecyclerView.stopRefreshing();
        }
    }

    public HistoryFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history, container, false );

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshRecyclerView = rootView.findViewById( R.id.refresh_recyclerview );
        refreshRecyclerView.setOnRefreshListener( new HistoryRefreshListener( this ));
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager( new LinearLayoutManager( getContext() ) );
        adapter = new ListAdapter( getContext() );
        recyclerView.setAdapter( adapter );

        View clearView = rootView.findViewById( R.id.tv_clear );
        clearView.setOnClickListener(new ClearHistoryClickListener( this ) );

        // The initial load uses whatever page holds, which is 0 on a fresh instance.
        loadHistory( false );

    }


    public class ListAdapter extends ListBaseAdapter<HistoryEntity> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_history;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final HistoryEntity entity = dataList.get( position );
            // Each branch below reads only the HistoryDO fields for its own entry type.
            final HistoryDO historyDO = entity.getValue2();

            ImageView imageView = (ImageView) holder.getView( R.id.iv_type );
            TextView titleTextView = (TextView) holder.getView( R.id.tv_title );
            TextView dateTextView = (TextView) holder.getView( R.id.tv_datetime );

            // The constant sits on the left, so a null type falls through every branch instead of
            // throwing. A type that matches none of these sets neither icon nor title.
            if( "export_excel".equals(entity.getType()) ){
                imageView.setImageResource( R.drawable.timeline_icon_export );
                // The title is a fixed prefix followed by the saved Excel path, set through
                // TextHelper.
                TextHelper.appendAndSetText( new StringBuilder().append( "导出Excel：" ), historyDO.excel_path, titleTextView );
            }else if( "search_company".equals(entity.getType())  ){
                imageView.setImageResource( R.drawable.timeline_icon_search );
                titleTextView.setText( "采集 企业数据" );
            }else if( "search_zhaopin".equals( entity.getType() ) ){
                imageView.setImageResource( R.drawable.timeline_icon_search );
                titleTextView.setText( "采集 招聘数据：" + historyDO.toZhaopinString() );

            }else if( "search_map".equals(entity.getType())){
                imageView.setImageResource( R.drawable.timeline_icon_search );
                titleTextView.setText( "\u91c7\u96c6 \u5730\u56fe\u6570\u636e\uff1a" + historyDO.toMapString() );

            }else if( "search_aicaigou".equals(entity.getType())  ){
                imageView.setImageResource( R.drawable.timeline_icon_search );
                titleTextView.setText( "采集 爱采购数据：" + historyDO.toAicaigouString() );
            }else if( "search_alibaba".equals( entity.getType() )  ){
                imageView.setImageResource( R.drawable.timeline_icon_search );
                titleTextView.setText( "采集 阿里巴巴数据：" +  historyDO.toAlibabaString());
            }else if( "send_email".equals( entity.getType() )   ){
                imageView.setImageResource( R.drawable.company_icon_detail_mail );
                titleTextView.setText( "发送邮件" );
            }else if( "send_sms".equals( entity.getType() ) ){
                imageView.setImageResource( R.drawable.contact_icon_sms );
                titleTextView.setText( "发送短信" );
            }else if(   "search_mobile".equals( entity.getType() ) ){
                imageView.setImageResource( R.drawable.timeline_icon_search );
                titleTextView.setText(  "采集 运营商数据：" + historyDO.toMobileString() );
            }

            // The stored creation time is shown as is, without formatting.
            dateTextView.setText( entity.getCreate_time() );

            holder.getView( R.id.itemView ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatch repeats the type strings used in binding, so a new type needs a
                    // branch in both places.
                    if( "export_excel".equals(entity.getType()) ){
                        // Opens the export from its saved path and passes the saved file name
                        // along.
                        PermissionHelper.openFile(HistoryFragment.this.getContext(), new File(historyDO.excel_path), historyDO.excel_name);
                    } else if( "search_company".equals( entity.getType() )  ){
                        String json = historyDO.search_company_json;
                        // The saved search is kept as a JSON string and handed on unchanged.
                        CompanySearchResultNew2Activity.start(HistoryFragment.this.getContext(), json );
                    }else if( "search_zhaopin".equals( entity.getType() ) ) {
                        // The job search parameters are rebuilt from the saved area, company and
                        // job.
                        ZhaopinParamDO param = new ZhaopinParamDO();
                        param.city = historyDO.area;
                        param.company = historyDO.company;
                        param.job = historyDO.job;
                        ZhaopinListActivity.start(HistoryFragment.this.getContext(), param);

                    } else if( "search_map".equals(entity.getType())  ){
                        // All six saved map fields are copied into a new GaodeParamDO, which is
                        // sent under extra_param.
                        GaodeParamDO param = new GaodeParamDO();
                        param.pname = historyDO.pname;
                        param.cityname = historyDO.cityname;
                        param.adname = historyDO.adname;
                        param.type = historyDO.type;
                        param.keyword = historyDO.keyword;
                        param.isOnlySearchPhone = historyDO.isOnlySearchPhone;
                        Context context = HistoryFragment.this.getContext();
                        Intent intent = new Intent(context, MapSearchResultActivity.class);
                        intent.putExtra("extra_param", param);
                        context.startActivity(intent);

                    }else if( "search_aicaigou".equals(entity.getType())  ){
                        Context context = HistoryFragment.this.getContext();
                        // Both marketplace replays need a logged-in user; otherwise the login
                        // screen opens and the entry is not replayed.
                        if (!UserHelper.isLoggedIn()) {
                            AppHelper.startLogin( context );
                        } else {
                            Intent intent = new Intent(context, AicaigouActivity.class);
                            intent.putExtra( "extra_history", historyDO);
                            context.startActivity(intent);
                        }
                    }else if( "search_alibaba".equals( entity.getType() )  ){
                        Context context = HistoryFragment.this.getContext();
                        if (UserHelper.isLoggedIn()) {
                            Intent intent = new Intent(context, AlibabaActivity.class);
                            intent.putExtra("extra_history", historyDO);
                            context.startActivity(intent);
                        } else {
                            AppHelper.startLogin(context);
                        }
                    }else if(  "send_sms".equals( entity.getType() )    ){
                        List<SendSMSActivity.PhoneEntity> list_send_sms_phones = historyDO.list_send_sms_phones;
                        String list_send_sms_content = historyDO.list_send_sms_content;

                        Context context = HistoryFragment.this.getContext();
                        Intent intent = new Intent(context, SendSMSActivity.class);
                        // The cast picks the Serializable overload of putExtra, since the List
                        // type itself does not declare Serializable.
                        intent.putExtra("extra_list", (Serializable) list_send_sms_phones);
                        intent.putExtra("extra_message", list_send_sms_content);
                        context.startActivity(intent);

                    }else if( "send_email".equals( entity.getType() ) ){
                        List<String> list_emails = historyDO.list_emails;

                        // The saved recipient list is turned into an array for the mail helper.
                        MailHelper.getInstance().sendMail( HistoryFragment.this.getContext(), list_emails.toArray(new String[list_emails.size()]) );

                    }else if( "search_mobile".equals( entity.getType() )  ){
                        new TextLoadingDialog( HistoryFragment.this.getContext() ).show();

                    }


                }
            });

        }
    }
}
