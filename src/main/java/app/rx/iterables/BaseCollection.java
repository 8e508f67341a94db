/*
 * An abstract layer with no members; everything inherited comes from d_2.
 */
package app.rx.iterables;

public abstract class BaseCollection  extends com.bumptech.glide.d_2{

}
