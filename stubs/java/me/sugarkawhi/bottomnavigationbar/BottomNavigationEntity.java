// Stand-in for BottomNavigationBar's BottomNavigationEntity (me.sugarkawhi.bottomnavigationbar):
// one bar item: its text, its unchecked icon and its checked icon (0 = no icon).
package me.sugarkawhi.bottomnavigationbar;

public class BottomNavigationEntity {

    private String text;
    private int uncheckIconResId;
    private int checkIconResId;

    public BottomNavigationEntity(String text, int uncheckIconResId, int checkIconResId) {
        this.text = text;
        this.uncheckIconResId = uncheckIconResId;
        this.checkIconResId = checkIconResId;
    }

    public String getText() {
        return text;
    }

    public int getUncheckIconResId() {
        return uncheckIconResId;
    }

    public int getCheckIconResId() {
        return checkIconResId;
    }
}
