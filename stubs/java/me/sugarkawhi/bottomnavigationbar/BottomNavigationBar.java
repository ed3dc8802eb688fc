// Stand-in for BottomNavigationBar (me.sugarkawhi.bottomnavigationbar.BottomNavigationBar): a
// horizontal LinearLayout of equal items, each an icon above a text. A tap or setCurrentPosition
// selects an item, shows its checked icon (the others their unchecked one) and tells the
// IBnbItemSelectListener. An item without icons is a blank slot that selects nothing.
// Only the members the app calls.
package me.sugarkawhi.bottomnavigationbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    public interface IBnbItemSelectListener {
        void onBnbItemSelect(int position);
    }

    private static final int COLOR_CHECKED = Color.parseColor("#2E7D32");
    private static final int COLOR_UNCHECKED = Color.parseColor("#999999");

    private final List<BottomNavigationEntity> entities = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private IBnbItemSelectListener listener;
    private int currentPosition = -1;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setEntities(List<BottomNavigationEntity> list) {
        removeAllViews();
        entities.clear();
        icons.clear();
        texts.clear();
        currentPosition = -1;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            BottomNavigationEntity entity = list.get(i);
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            if (entity.getUncheckIconResId() != 0) {
                icon.setImageResource(entity.getUncheckIconResId());
            }
            int iconSize = (int) (24 * density);
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView text = new TextView(getContext());
            text.setText(entity.getText());
            text.setTextSize(12);
            text.setTextColor(COLOR_UNCHECKED);
            text.setGravity(Gravity.CENTER);
            item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentPosition(position);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            entities.add(entity);
            icons.add(icon);
            texts.add(text);
        }
    }

    /** Selects the item, swaps the icons and tells the listener; a blank slot or a bad index does nothing. */
    public void setCurrentPosition(int position) {
        if (position < 0 || position >= entities.size() || isBlank(entities.get(position))) {
            return;
        }
        currentPosition = position;
        for (int i = 0; i < entities.size(); i++) {
            BottomNavigationEntity entity = entities.get(i);
            if (isBlank(entity)) {
                continue;
            }
            boolean checked = i == currentPosition;
            int icon = checked ? entity.getCheckIconResId() : entity.getUncheckIconResId();
            if (icon != 0) {
                icons.get(i).setImageResource(icon);
            }
            texts.get(i).setTextColor(checked ? COLOR_CHECKED : COLOR_UNCHECKED);
            getChildAt(i).setSelected(checked);
        }
        if (listener != null) {
            listener.onBnbItemSelect(position);
        }
    }

    public void setBnbItemSelectListener(IBnbItemSelectListener listener) {
        this.listener = listener;
    }

    private static boolean isBlank(BottomNavigationEntity entity) {
        return entity.getUncheckIconResId() == 0 && entity.getCheckIconResId() == 0;
    }
}
