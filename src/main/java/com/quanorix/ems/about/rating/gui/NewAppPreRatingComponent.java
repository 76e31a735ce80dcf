/*
 * Rating prompt page shown in up to three stages inside one root layout: a simple choice, a star
 * rating with optional feedback text, and a redirect offer. Each show method switches which
 * container is visible, records the stage name in currentDialogName and rebinds that stage's
 * buttons; animateTransition fades the root out, swaps the stage, then fades it back in. Every
 * user decision sends one rating event through RatingController, sets actionTaken and calls the
 * dismiss listener, so logDismissIfNotActed can report an abandoned prompt with rating 0 and the
 * stage the user left on.
 */
package com.quanorix.ems.about.rating.gui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.DebouncedClickListener;
import unnamed.LifecycleHolder;
import unnamed.RatingController;

public class NewAppPreRatingComponent extends PageComponent {

    /*
     * Root containers
     */
    public ViewGroup rootLayout;
    public ViewGroup simpleRatingContainer;
    public ViewGroup starsRatingContainer;
    public ViewGroup redirectContainer;

    /*
     * Simple rating elements
     */
    public Button fiveStarsButton;
    public Button betterButton;
    public Button laterButton;

    /*
     * Stars rating elements
     */
    public ImageView likeDislikeIcon;
    public AppCompatRatingBar ratingBar;
    public AppCompatEditText feedbackEditText;
    public Button sendButton;

    /*
     * Redirect rating elements
     */
    public Button rateNowButton;
    public Button laterActionButton;

    public RatingController ratingController;

    /**
     * Counts star changes since the page was built; it is not reset when the stars stage is shown
     * again.
     */
    public int ratingChangeCount = 0;
    public String packageName = "";
    /**
     * Holds the name of the visible stage, used by logDismissIfNotActed to tag a dismiss event.
     */
    public String currentDialogName = "";

    public DebouncedClickListener dismissListener;
    /**
     * Set by every handler that sends a decision event; while false, a dismiss is reported as a
     * zero rating.
     */
    public boolean actionTaken = false;
    public boolean showLaterAction = true;
    public boolean redirectEnabled = true;

    /**
     * Chains to the attribute constructor, then overwrites the field defaults, so these three
     * values apply only from this constructor onward.
     */
    public NewAppPreRatingComponent(@NonNull Context context, String packageName, boolean showLaterAction, boolean redirectEnabled) {
        this(context, null);
        this.packageName = packageName;
        this.showLaterAction = showLaterAction;
        this.redirectEnabled = redirectEnabled;
    }

    public NewAppPreRatingComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewAppPreRatingComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleOwner, Context context) {
        super.onAttachContext(lifecycleOwner, context);

        // onAttached reads ratingController, so this lookup must have run before the views are
        // bound.
        ratingController = obtainViewModel(RatingController.class);
    }

    @Override
    public int getLayout() {
        return R.layout.new_app_pre_rating_layout;
    }

    @Override
    public void onAttached(LifecycleHolder lifecycle) {
        super.onAttached(lifecycle);

        rootLayout = findViewById(R.id.fl_root);

        simpleRatingContainer = findViewById(R.id.ll_simple_rating_container);
        fiveStarsButton = findViewById(R.id.btn_five_stars);
        betterButton = findViewById(R.id.btn_better);
        laterButton = findViewById(R.id.btn_later);

        starsRatingContainer = findViewById(R.id.ll_stars_rating_container);
        likeDislikeIcon = findViewById(R.id.iv_rating_like_dislike);
        ratingBar = findViewById(R.id.rb_rating);
        feedbackEditText = findViewById(R.id.et_feedback);
        sendButton = findViewById(R.id.btn_send);

        redirectContainer = findViewById(R.id.ll_rating_redirect_container);
        rateNowButton = findViewById(R.id.btn_rate_now_action);
        laterActionButton = findViewById(R.id.btn_later_action);

        // Must follow all view lookups, because it changes visibility on the containers and sets
        // listeners on the buttons found above.
        showSimpleLayout();

        // When the controller reports this store variant, only the redirect text is replaced; the
        // buttons stay the same.
        if (ratingController.isAmazonStore()) {
            TextView ratingRedirect = findViewById(R.id.rating_redirect);
            ratingRedirect.setText(R.string.rating_redirect_amazon);
        }
    }

    public void setDismissClickListener(DebouncedClickListener listener) {
        this.dismissListener = listener;
    }

    public final void notifyDismissListener(View view) {
        if (dismissListener != null) {
            dismissListener.onSafeClick(view);
        }
    }

    public void logDismissIfNotActed() {
        if (!actionTaken) {
            // Rating 0 with the positive flag false marks a dismissal without a choice, tagged
            // with the stage the user was on.
            ratingController.sendRatingEvent(0, currentDialogName, false, packageName, null);
        }
    }

    public final void showRedirectLayout() {
        currentDialogName = "RedirectDialog";
        simpleRatingContainer.setVisibility(View.GONE);
        starsRatingContainer.setVisibility(View.GONE);
        redirectContainer.setVisibility(View.VISIBLE);

        // The later button is hidden when the page was created without a later option, leaving
        // rate now as the only button.
        laterActionButton.setVisibility(showLaterAction ? View.VISIBLE : View.GONE);

        rateNowButton.setOnClickListener(this::handleRedirectAccepted);
        laterActionButton.setOnClickListener(this::handleRedirectDeclined);
    }

    public final void showSimpleLayout() {
        currentDialogName = "SimpleDialog";
        simpleRatingContainer.setVisibility(View.VISIBLE);
        starsRatingContainer.setVisibility(View.GONE);
        redirectContainer.setVisibility(View.GONE);

        fiveStarsButton.setOnClickListener(this::handleSimpleDialogAccepted);
        betterButton.setOnClickListener(this::handleShowStars);
        laterButton.setOnClickListener(this::notifyDismissListener);

        laterButton.setVisibility(showLaterAction ? View.VISIBLE : View.GONE);
    }

    public final void showStarsLayout() {
        currentDialogName = "StarsDialog";
        simpleRatingContainer.setVisibility(View.GONE);
        starsRatingContainer.setVisibility(View.VISIBLE);
        redirectContainer.setVisibility(View.GONE);

        // getRatingCount is read once as the star count at or above which a rating counts as
        // positive, for example 4 with a five-star bar.
        final int threshold = ratingController.getRatingCount();

        // The bar is cleared before the new listener is attached, so this reset does not count as
        // a user change.
        ratingBar.setRating(0f);
        ratingBar.setOnRatingBarChangeListener((rb, rating, fromUser) -> {
            int currentRating = (int) rating;

            ratingChangeCount++;

            // Zero stars is not accepted; the bar is pushed back to one star.
            if (currentRating == 0) {
                rb.setRating(1f);
            } else {
                // Feedback opens on any change after the first, or on a first rating below the
                // threshold; with threshold 4, a first tap on 5 keeps the icon and hides the
                // feedback box, while a first tap on 2 shows the box at once.
                if ((ratingChangeCount != 1) || (currentRating < threshold)) {
                    likeDislikeIcon.setVisibility(View.GONE);
                    feedbackEditText.setVisibility(View.VISIBLE);
                }

                sendButton.setEnabled(currentRating > 0);
            }
        });

        feedbackEditText.setVisibility(View.GONE);

        sendButton.setVisibility(View.VISIBLE);
        // Send stays disabled until the listener sees a nonzero rating.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(view -> handleStarsSubmit(threshold, view));
    }

    private void handleSimpleDialogAccepted(View clickedView) {
        // The five-star shortcut is logged as a positive rating of 5 from the simple stage, and
        // the dialog is hidden only after the dismiss listener has run.
        ratingController.sendRatingEvent(5, "SimpleDialog", true, packageName, null);
        ratingController.showRatingDialog();
        actionTaken = true;
        notifyDismissListener(clickedView);
        ratingController.hideRatingDialog();
    }

    private void handleShowStars(View clickedView) {
        animateTransition(this::showStarsLayout);
    }

    private void handleStarsSubmit(int threshold, View clickedView) {
        // The rating is taken from the bar's progress rather than getRating, so fractional star
        // values are never passed on.
        int rating = ratingBar.getProgress();
        boolean canRedirect = ratingController.isRedirectAvailable();

        ratingController.showRatingDialog();

        // A positive rating with redirect allowed by both this page and the controller moves to
        // the redirect stage without sending an event or setting actionTaken; that stage's buttons
        // do it later.
        if (redirectEnabled && canRedirect && (rating >= threshold)) {
            animateTransition(this::showRedirectLayout);
        } else {
            String message = (feedbackEditText.getText() != null) ?
                    feedbackEditText.getText().toString() : null;

            // With threshold 4, rating 4 without redirect sends a positive event and hides the
            // dialog, while rating 3 sends a negative event with the feedback text and leaves the
            // dialog shown.
            if (rating >= threshold) {
                ratingController.sendRatingEvent(rating, "StarsDialog", true, packageName, message);
                actionTaken = true;
                notifyDismissListener(sendButton);
                ratingController.hideRatingDialog();
            } else {
                ratingController.sendRatingEvent(rating, "StarsDialog", false, packageName, message);
                actionTaken = true;
                notifyDismissListener(sendButton);
            }
        }
    }

    private void handleRedirectAccepted(View clickedView) {
        ratingController.sendRatingEvent(5, "RedirectDialog", true, packageName, null);
        actionTaken = true;
        notifyDismissListener(clickedView);

        ratingController.hideRatingDialog();
    }

    private void handleRedirectDeclined(View clickedView) {
        // Declining the redirect still reports rating 5, but with the positive flag false.
        ratingController.sendRatingEvent(5, "RedirectDialog", false, packageName, null);
        actionTaken = true;
        notifyDismissListener(clickedView);
    }

    /**
     * Animace prechodu mezi dialogy.
     *
     * @param transitionAction done on transition
     */
    public final void animateTransition(Runnable transitionAction) {
        // Fades the whole root from opaque to transparent over 300 ms; the stage swap runs only
        // once it is invisible, and a matching 300 ms fade-in follows, so a transition takes about
        // 600 ms.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(rootLayout, "alpha", 1f, 0f);

        fadeOut.setDuration(300);

        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                transitionAction.run();

                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(rootLayout, "alpha", 0f, 1f);
                fadeIn.setDuration(300);

                fadeIn.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        fadeOut.start();
    }
}
