/*
 * Feeds leaderboard beans to a ListView, inflating one scorelist_adapter row per bean and filling
 * its rank, name, country and score text. The adapter keeps the list it is given rather than a
 * copy, so its count and rows follow that list's contents whenever the ListView asks.
 */
package com.alrario.game;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnotro.templeherosrun.R;

import java.util.ArrayList;

public class GlobalLeaderBoardAdapter extends BaseAdapter  {

    private Activity activity;
    private ArrayList<GlobalLeaderboardBean> data;
    /**
     * Static, so each new adapter overwrites it with an inflater from its own activity.
     */
    private static LayoutInflater inflater=null;
    private GlobalLeaderboardBean glbBean;

    public GlobalLeaderBoardAdapter(Activity a, ArrayList<GlobalLeaderboardBean> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The id is just the row position.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {


        View vi = convertView;
        // A recycled row is reused and only inflated when none is offered. Every text field is set
        // below on every call, so reused rows never show stale values.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.scorelist_adapter, null);
        }

        TextView sn=(TextView)vi.findViewById(R.id.sn); // SN
        TextView name=(TextView)vi.findViewById(R.id.name); // Name
        TextView country=(TextView)vi.findViewById(R.id.country); // Country
        TextView score=(TextView)vi.findViewById(R.id.score); // Score

        glbBean = data.get(position);
        name.setText(glbBean.getName());
        score.setText(glbBean.getScore());
        System.out.println("get value global"+glbBean.getScore());
        System.out.println("global score" + glbBean.getScore());
        country.setText(glbBean.getCountry());
        sn.setText(glbBean.getSn());

        return vi;
    }
}
