package models;

/** A frame category of the all-frames screen (from raw all_dashboard_data): its title and icon. */
public class CategoryItem {
    public String title;
    public String icon;
}
