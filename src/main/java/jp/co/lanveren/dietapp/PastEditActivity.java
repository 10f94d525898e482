/*
 * Lists every day from a fixed start day up to today with the weight stored for it, or "0" when
 * there is none, and lets the user tap a day to edit it. onCreate loads all rows into a map keyed
 * by yyyy/MM/dd, moves a Calendar forward one day for each of the rows counted by getDayDiff, and
 * builds ListItem objects for MyListAdapter. Tapping a row sends its displayed date label to
 * MenuActivity as the "date" extra, and MenuActivity parses it with the same locale rule.
 */
package jp.co.lanveren.dietapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import jp.co.lanveren.dietapp.db.Weight;
import jp.co.lanveren.listmyadapter.ListItem;
import jp.co.lanveren.listmyadapter.MyListAdapter;

@SuppressLint("SimpleDateFormat")
public class PastEditActivity extends Activity {
	
	ArrayAdapter<String> adapter;

	@Override
    public void onStart() {
    	super.onStart();
    	EasyTracker.getInstance(this).activityStart(this);
    	FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    public void onStop() {
    	super.onStop();
    	EasyTracker.getInstance(this).activityStop(this);
    	FlurryAgent.onEndSession(this);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_past_edit);
		
		//DBヘルパーオブジェクトを取得
	    SQLiteDatabase db;
		Weight dbHelper = new Weight(this);		//DBヘルパーオブジェクトを作成
        db = dbHelper.getReadableDatabase();	//参照用DBオブジェクトの取得
        
        // substr trims any text after the first ten characters, so the keys match the yyyy/MM/dd
        // format that sf1 produces.
        String sql = "select substr(date, 1, 10) as date, weight from weight order by date";

        
        Cursor cursor = db.rawQuery(sql, null);
        
        //連想配列的な変数を宣言
        Map<String,Float> mapDb = new HashMap<String,Float>();
        ArrayList<String> listDate = new ArrayList<String>();
        ArrayList<String> listWeight = new ArrayList<String>();
        
        if(cursor.moveToFirst()){
        	do{
        		//レコードを取得
        		String sDate = cursor.getString(cursor.getColumnIndex("date"));
        		float fWeight = cursor.getFloat(cursor.getColumnIndex("weight"));
        		// Rows arrive in date order, so if two rows share a day, the later one overwrites
        		// the earlier one in the map.
        		mapDb.put(sDate, fWeight);
        	}while(cursor.moveToNext());
        	cursor.moveToNext();
        }
        
        //カーソルクローズ
        cursor.close();
        db.close();		//DBを閉じる
        
        Calendar calendar = Calendar.getInstance();
        // Day 0 of the first month resolves to the day before the start day; the loop adds a day
        // before each use, so the first row is the start day itself.
        calendar.set(2014, 0, 0);
        
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy/MM/dd");
        
        Locale locale = Locale.getDefault();
	    // Same locale rule as in MenuActivity, so the labels built here parse correctly there.
	    if(!(locale.equals(Locale.JAPAN)) && !(locale.equals(Locale.CHINA)) && !(locale.equals(Locale.CHINESE))){
	    	sf = new SimpleDateFormat("M/d/yyyy");
	    }
        long dayDiff = getDayDiff();
        for(int i = 0;i < dayDiff;i++){
        	calendar.add(Calendar.DAY_OF_MONTH, 1);
        	// The lookup uses the yyyy/MM/dd key while the row shows the locale label; a day with
        	// no stored row shows the text "0".
        	if(mapDb.containsKey(sf1.format(calendar.getTime()))){
        		listDate.add(sf.format(calendar.getTime()));	//日付を追加
        		listWeight.add(mapDb.get(sf1.format(calendar.getTime())).toString());	//体重を追加
        	}else{
        		listDate.add(sf.format(calendar.getTime()));	//日付を追加
        		listWeight.add("0");	//体重を追加
        	}
        }
        
        ArrayList<ListItem> data = new ArrayList<ListItem>();
        
        for(int i = 0;i < listDate.size();i++){
        	
        	ListItem item = new ListItem();
        	// Each item gets a random id, and the ids are not checked for uniqueness.
        	item.setId(new Random().nextLong());
        	item.setDate(listDate.get(i));
        	item.setWeight(listWeight.get(i));
        	
        	data.add(item);
        }
        
        MyListAdapter adapter = new MyListAdapter(this, data, R.layout.list_item);
        ListView list = (ListView)findViewById(R.id.listViewPast);
        list.setAdapter(adapter);
        
        //リスト項目のクリックイベントを設定
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
        	@Override
        	public void onItemClick(AdapterView<?> av, View view, int position, long id) {
        		// Items are fetched by position, which follows the order the days were added,
        		// oldest first.
        		ListItem item = (ListItem)adapter.getItem(position);
        		
        		//画面遷移
        		Intent i =new Intent(PastEditActivity.this,MenuActivity.class);
        		i.putExtra("date", item.getDate());
        		startActivity(i);
        	}
        });
        
	}
	
	//戻るボタンのクリックイベント
	public void btnMenuReturn_onClick(View v){
		// Starts a new MenuActivity without a date extra, so it opens on today.
		Intent intent = new Intent(this,MenuActivity.class);
		startActivity(intent);
	}
	
	//指定期間の日数を計算して戻す
	protected long getDayDiff(){
		Date dateFrom = null;
		Date dateTo = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

		try {
			dateFrom = format.parse("2014/01/01");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		long dateTimeTo = dateTo.getTime();
		long dateTimeFrom = dateFrom.getTime();
		// Integer division drops the partial day and the +1 counts both ends: 2 days and 10 hours
		// after the start gives 2 + 1 = 3 rows.
		long dayDiff = ( dateTimeTo - dateTimeFrom ) / (1000 * 60 * 60 * 24) + 1;
		
		return dayDiff;
	}
	
	//グラフボタン
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.graph, menu);
		return true;
	}
	
	//グラフのみ
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		boolean flag;
	
		switch (item.getItemId()) {
		// Only the graph item is handled; any other item returns false.
		case R.id.menu_graph:
			Intent intent = new Intent(this,GraphActivity.class);
			startActivity(intent);
			flag = true;
			break;
		default:
			flag = false;
		}
		
		return flag;
	}
}
