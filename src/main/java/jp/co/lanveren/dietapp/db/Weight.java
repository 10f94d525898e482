package jp.co.lanveren.dietapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 体重DBのヘルパー
 * weight holds one row per day (date as yyyy/MM/dd); ideal_weight holds every target set, the
 * latest with the highest id.
 */
public class Weight extends SQLiteOpenHelper {

	public Weight(Context context) {
		super(context, "weight.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table weight (id integer primary key autoincrement, weight real, date text, created_date text, updated_date text)");
		db.execSQL("create table ideal_weight (id integer primary key autoincrement, ideal_weight real, created_date text, updated_date text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
