package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.navigation.AppUtils;
import free.imei.unlock.samsung.model.response.Order.Order;

/**
 * One row per order: its number and date, then its IMEI and status.
 */
public class OrderListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Order> orders;

    public OrderListAdapter(Context context, List<Order> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Order getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return orders.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        Order order = orders.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText("#" + order.id + "  " + AppUtils.formatDate(order.created_at));
        ((TextView) row.findViewById(android.R.id.text2)).setText(order.imei + "  " + order.order_status);
        return row;
    }
}
