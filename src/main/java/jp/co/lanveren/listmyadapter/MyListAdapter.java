/*
 * Fills each list row from the ListItem at its position. If the list passes a recycled row, that
 * row is reused; otherwise the layout id given at construction is inflated. That layout must hold
 * TextViews with the ids txtDate and txtWeight.
 */
package jp.co.lanveren.listmyadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.lanveren.dietapp.R;

/**
 * 過去の編集リストのアダプター: each row is the given layout with txtDate and txtWeight set from
 * its item.
 */
public class MyListAdapter extends ArrayAdapter<ListItem> {
	private int resource;

	public MyListAdapter(Context context, List<ListItem> data, int resource) {
		super(context, resource, data);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row already holds the layout, so only its texts are reset. Inflating with
		// attachToRoot false leaves it to the list to attach the row.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		ListItem item = getItem(position);
		((TextView) view.findViewById(R.id.txtDate)).setText(item.getDate());
		((TextView) view.findViewById(R.id.txtWeight)).setText(item.getWeight());
		return view;
	}
}
