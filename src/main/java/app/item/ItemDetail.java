package app.item;

/** An item shown with an image and an action button; the image button binding takes it. */
public class ItemDetail {
}
