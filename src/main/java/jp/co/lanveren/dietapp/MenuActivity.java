/*
 * Shows the weight entry screen for one day and saves the typed weight into the weight table.
 * onCreate picks the day from the "date" extra or from today, shows it as a label that depends on
 * the locale, then rewrites the field date into a yyyy/MM/dd key and loads any weight already
 * stored for that key. btnOK_onClick reuses that key to insert a new row or update the existing
 * ones, so it relies on onCreate having run first. The flg field is cleared when a date was passed
 * in, and it decides whether saving goes on to DifActivity or back to PastEditActivity.
 */
package jp.co.lanveren.dietapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.lanveren.dietapp.db.Weight;

public class MenuActivity extends Activity {
	
	/**
	 * After onCreate returns, this holds the yyyy/MM/dd key used by the queries, not the label
	 * shown on screen.
	 */
	String date;							//ユーザ入力値の取得日を格納する変数
	/**
	 * True means today's entry; false means the day came from another screen as the "date" extra.
	 */
	Boolean flg = true;						//他画面から渡された日付の編集かどうかの判定に使う変数
	
	/**
	 * Starts an analytics session for both trackers; onStop ends them, so the two methods must
	 * stay paired.
	 */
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

	/* (非 Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		
		Weight weight = new Weight(this);
		weight.getReadableDatabase();
		weight.close();
		
		//他画面からの遷移の場合を考慮して呼出元画面の取得
		Intent intent = getIntent();

		//日付のフォーマットを設定
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		
		//他画面から日付が渡された場合はその日付を表示に使い、なければ本日の日付を使う
		Locale locale = Locale.getDefault();
	    // Only a default locale of Japan, China or Chinese keeps the kanji pattern; every other
	    // locale gets month/day/year without zero padding.
	    if(!(locale.equals(Locale.JAPAN)) && !(locale.equals(Locale.CHINA)) && !(locale.equals(Locale.CHINESE))){
	    	sdf = new SimpleDateFormat("M/d/yyyy");
	    }
		// A passed-in date is used as given, so it must already be in this locale's label format,
		// as PastEditActivity produces it.
		if(intent.getStringExtra("date") != null){
			date = intent.getStringExtra("date");
			flg = false;
		}else{
			date = sdf.format(new Date());
		}
		
		//日付を表示
		TextView txt = (TextView) findViewById(R.id.txtTodayDate);
		txt.setText(date);
		
		//DBヘルパーオブジェクトを取得
		Weight dbHelper = new Weight(this);
        SQLiteDatabase db;
	    
	    db = dbHelper.getReadableDatabase();	//参照用DBオブジェクトの取得
	    TextView txtWeight = (TextView)findViewById(R.id.txtInputWeight);	//体重入力フィールドを取得
	    
	    Locale local = Locale.getDefault();
	   //日付の編集
	    if(local.equals(Locale.JAPAN) || local.equals(Locale.CHINA) || local.equals(Locale.CHINESE)){
	    	// The kanji label is already zero-padded by its pattern, so swapping the markers for
	    	// slashes turns yyyy年MM月dd日 straight into yyyy/MM/dd.
	    	date = date.replace("年", "/");
	    	date = date.replace("月","/");
	    	date = date.replace("日","");
	    }else{
	    	// The M/d/yyyy label is reordered to year first, and month and day are left-padded to
	    	// two characters, so "3/7/Y" becomes "Y/03/07" to match the stored key.
	    	String[] strAry = date.split("/");
	    	String stemp = strAry[2] + "/" + String.format("%2s",strAry[0]).replace(' ','0') + "/" + String.format("%2s",strAry[1]).replace(' ','0');
	    	date = stemp;
	    }

	    // Only the first ten characters of the stored date are compared, so any text after the
	    // yyyy/MM/dd part does not affect the match.
	    String sql = "select weight from weight where substr(date,1,10) = ?";
	    Cursor cursor = db.rawQuery(sql, new String[]{date});
	    
	    // Only the first matching row is shown if several share the day.
	    if(cursor.moveToFirst()){
	    	txtWeight.setText(Float.toString(cursor.getFloat(0)));		//その日の体重がすでに登録されていればフィールドにセットする
        }else{
        	txtWeight.setText("");																//なければ空文字をセット
        }
	    
	    cursor.close();
	    db.close();
		
	}
	
	//決定ボタンのクリックイベント
	@SuppressLint("SimpleDateFormat")
	public void btnOK_onClick(View v){
		
        SQLiteDatabase db;			//DBオブジェクト
        ContentValues values =new ContentValues();		//カラムオブジェクトの取得
			
        	EditText txtWeight = (EditText)findViewById(R.id.txtInputWeight);
  
        	// Nothing is written when the field is empty; otherwise the text is stored exactly as
        	// typed.
        	if(!(txtWeight.getText().toString().equals(""))){			//体重入力フィールドが空ではない場合
        		
            	Date now = new Date();
        	    // The timestamp pattern is fixed and does not depend on the locale, unlike the day
        	    // label.
        	    DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        		
        		Weight dbHelper = new Weight(this);			//DBヘルパーオブジェクトの取得
        	    
        	    db = dbHelper.getWritableDatabase();	//書き込み用DBオブジェクトの取得
        	    
        	    
        	    int iCount = 0;
        	    String sql = "select count(*) as count from weight where substr(date,1,10) = ?";
        	    // The count, the insert and the update all use the same yyyy/MM/dd key that
        	    // onCreate left in date.
        	    Cursor cursor = db.rawQuery(sql, new String[]{date.replace("年","/").replace("月","/").replace("日","")});

        	    if(cursor.moveToFirst()){
        	    	if(cursor.getInt(0) != 0){
        	    		iCount = cursor.getInt(0);
        	    	}
                }
        	    cursor.close();
        	    
        	    // Zero matching rows means an insert with both timestamps set to now; otherwise
        	    // every row for that day is updated and its created_date is kept.
        	    if(iCount == 0){
        	    	//データが一件もなければインサートを行う
        	    	values.put("weight", txtWeight.getText().toString());
        	    	values.put("date", date.replace("年","/").replace("月","/").replace("日",""));
        	    	values.put("created_date", df.format(now));
        	    	values.put("updated_date", df.format(now));
                
        	    	try{
        	    		db.insert("weight", null, values);
        	    	}finally{
        	    		db.close();		//DBを閉じる
        	    	}
                
        	    }else{
        	    	//すでにデータがあればアップデートを行う
        	    	values.put("weight", txtWeight.getText().toString());
        	    	values.put("updated_date", df.format(now));

        	    	String strWhere = "substr(date,1,10) = ?"; 
        	    	String[] strParam = {date.replace("年","/").replace("月","/").replace("日","")};
        	    
        	    	try{
        	    		db.update("weight", values, strWhere, strParam);
        	    	}finally{
        	    		db.close();
        	    	}
        	    }
        	    
        	    if(db.isOpen()){
        	    	db.close();
        	    }
        	    
        	    //他画面から渡された日付の編集の場合は差分画面に遷移せず編集のリストに戻る
        	    if(flg){
        	    	//画面遷移
        	    	Intent intent = new Intent(this,DifActivity.class);
        	    	// DifActivity receives the weight text as typed, not the stored value.
        	    	intent.putExtra("txtWeightValue", txtWeight.getText().toString());
        	    	startActivity(intent);
        	    	}else{
        	    		//今の画面を終了して、編集のリストにもどる
        	    		finish();
        	    		Intent intent = new Intent(this,PastEditActivity.class);
        	    		startActivity(intent);
        	    	}
 
    	}
	}
	
	//目標設定ボタン
	public void btnEstablish_onClick(View v){
		Intent intent =new Intent(this,IdealActivity.class);
		startActivity(intent);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		boolean flag = false;
	
		// Returns true only for the two handled items, so any other selection is reported as not
		// handled.
		switch (item.getItemId()) {
		case R.id.menu_graph:
			Intent intent = new Intent(this,GraphActivity.class);
			startActivity(intent);
			flag = true;
			break;
		case R.id.menu_past_edit:
			Intent intent_2 = new Intent(this,PastEditActivity.class);
			startActivity(intent_2);
			flag = true;
			break;
		default:
			break;
		}
	
		return flag;
	}
}
