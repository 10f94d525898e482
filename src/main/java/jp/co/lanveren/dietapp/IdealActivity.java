/*
 * Lets the user view and set the target weight. onCreate fills the input field from the
 * ideal_weight row with the largest id. The OK handler appends a new row rather than updating one,
 * so the latest insert becomes the target that the other screens read. Both paths open their own
 * database through Weight and close it when done.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.lanveren.dietapp.db.Weight;

/**
 * 理想の体重画面
 */
public class IdealActivity extends Activity {
	@Override
	public void onStart() {
	  super.onStart();
	  EasyTracker easyTracker = EasyTracker.getInstance(this);
	  easyTracker.activityStart(this);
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
		setContentView(R.layout.activity_ideal);
		/* 理想の体重を表示する */
		//理想の体重を取得
		Weight weight = new Weight(this);
		SQLiteDatabase db = weight.getReadableDatabase();
		//理想の体重の入力欄
		EditText txt = (EditText)findViewById(R.id.txtInputIdeal);
		
		// ideal_weight here comes from the row with the largest id. A stored 0 is shown as an
		// empty field, the same as having no target.
		String strQueryIdeal = "select max(id), ideal_weight from ideal_weight";
		Cursor cursor = db.rawQuery(strQueryIdeal, null);
		// Both conditions must hold to fill the field: the cursor has a row and its value is not
		// 0.
		if (cursor.moveToFirst() && 0 != cursor.getFloat(1)) {
			txt.setText(Float.toString(cursor.getFloat(1)));
		}else{
			txt.setText("");
		}
		cursor.close();
		db.close();
	}
	
	/**
	 * 「ＯＫ」ボタンを押下したとき
	 * @param view
	 */
	@SuppressLint("SimpleDateFormat")
	public void btnOK_onClick(View view){
		ContentValues values = new ContentValues();
		//理想の体重の入力欄
		EditText txtWeight = (EditText)findViewById(R.id.txtInputIdeal);
		
		//未入力だった場合、何もせずに戻る
		if(!txtWeight.getText().toString().equals("")){
			//本日の日付
			Date date = new Date();
			//日付のフォーマット設定
			DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		
			Weight weight = new Weight(this);
			SQLiteDatabase db = weight.getWritableDatabase();
			//理想の体重のvalueの設定
			values.put("ideal_weight", txtWeight.getText().toString());
			values.put("created_date", df.format(date));
			values.put("updated_date", df.format(date));
			// SQLiteDatabase.insert reports failure by returning -1 rather than throwing. Its
			// return value is ignored, so MenuActivity starts either way; the finally still closes
			// the database if anything throws.
			try{
				//理想の体重を登録
				db.insert("ideal_weight", null, values);
			} finally {
				db.close();
			}
		
			Intent i = new Intent(this, MenuActivity.class);
			startActivity(i);
		}
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Returning false for unhandled items leaves them to the default handling.
    	boolean rt = true;
        Intent intent;
        switch (item.getItemId()) {
        case R.id.menu_graph:
            intent = new Intent(this, GraphActivity.class);
            startActivity(intent);
            break;
        case R.id.menu_past_edit:
            intent = new Intent(this, PastEditActivity.class);
            startActivity(intent);
            break;
        default:
        	rt = false;
        }
        return rt;
    }
	
	/**
	 * 「メニューに　もどる」ボタンを押下したとき
	 * @param view
	 */
	public void btnMenuReturn_onClick(View view) {
		Intent i = new Intent(this, MenuActivity.class);
		startActivity(i);
	}

}
