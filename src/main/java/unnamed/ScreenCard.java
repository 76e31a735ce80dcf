/*
 * Holds a screen card's title, description, icons, id and renderer, with the host fixed at
 * construction. Builder fills a single card through the static setters, each of which assigns one
 * field and returns the value it stored.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

public class ScreenCard {

    @StringRes
    public int titleRes;

    @DrawableRes
    public int rightIconRes;

    @DrawableRes
    public int leftIconRes;

    @IdRes
    public int id;

    @StringRes
    public int descriptionRes;

    /**
     * Fixed at construction; every other field can change afterwards.
     */
    public final ProtectionType host;

    /**
     * Receives the navigation view on state changes; DefaultFragmentRenderer is one
     * implementation.
     */
    public StateListener renderer;

    /**
     * The static setters return the assigned value, which lets Builder chain calls while the
     * fields stay set on the card.
     */
    public static int setId(ScreenCard screenCard, int id) {
        screenCard.id = id;
        return id;
    }

    public static StateListener setRenderer(ScreenCard screenCard, StateListener stateListener) {
        screenCard.renderer = stateListener;
        return stateListener;
    }

    public static int setDescriptionRes(ScreenCard screenCard, int descriptionRes) {
        screenCard.descriptionRes = descriptionRes;
        return descriptionRes;
    }

    public static int setTitleRes(ScreenCard screenCard, int titleRes) {
        screenCard.titleRes = titleRes;
        return titleRes;
    }

    public static int setLeftIconRes(ScreenCard screenCard, int leftRes) {
        screenCard.leftIconRes = leftRes;
        return leftRes;
    }

    public static int setRightIconRes(ScreenCard screenCard, int rightRes) {
        screenCard.rightIconRes = rightRes;
        return rightRes;
    }


    public boolean cancelable;

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    @DrawableRes
    public int getRightIconRes() {
        return rightIconRes;
    }

    public ProtectionType getHost() {
        return host;
    }

    /**
     * Creates its card up front and edits that same instance.
     */
    public static class Builder {

        public ScreenCard card;

        public Builder(ProtectionType host) {
            card = new ScreenCard(host);
        }

        /**
         * Each call returns the same card, so setters called after build() still change a card
         * already handed out.
         */
        public ScreenCard build() {
            return card;
        }

        public ScreenCard.Builder setTitleRes(@StringRes int res) {
            ScreenCard.setTitleRes(card, res);
            return this;
        }

        public Builder setRightIconRes(@DrawableRes int res) {
            ScreenCard.setRightIconRes(card, res);
            return this;
        }

        public Builder setLeftIconRes(@DrawableRes int res) {
            ScreenCard.setLeftIconRes(card, res);
            return this;
        }

        public Builder setDescriptionRes(@StringRes int res) {
            ScreenCard.setDescriptionRes(card, res);
            return this;
        }

        public Builder setRenderer(StateListener listener) {
            ScreenCard.setRenderer(card, listener);
            return this;
        }

        public Builder setId(@IdRes int id) {
            ScreenCard.setId(card, id);
            return this;
        }

    }

    @DrawableRes
    public int getLeftIconRes() {
        return leftIconRes;
    }

    @StringRes
    public int getDescriptionRes() {
        return descriptionRes;
    }

    public StateListener getRenderer() {
        return renderer;
    }

    @IdRes
    public int getId() {
        return id;
    }

    /**
     * Nothing shown sets this field, so it reads false unless it is assigned elsewhere.
     */
    public boolean isCancelable() {
        return cancelable;
    }

    public ScreenCard(ProtectionType host) {
        this.host = host;
    }
}
