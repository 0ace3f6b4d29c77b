/*
 * Builds the Kakashi sound page. It inflates its layout and loads the animated down arrow with
 * Glide. It wires the arrow to hide at the bottom of the scroll view and to scroll down on tap. It
 * sets up ten sound buttons that all use BaseFragment's click listener. Five buttons are always
 * activated; the other five take their activated state from shared preferences, keyed by the
 * button's id as a decimal string and defaulting to false, and update later changes only those
 * five.
 */
package com.cysalor.narutosounds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

public class Kakashi extends BaseFragment {

    private ScrollView scrollView;
    /**
     * Passed to the scroll listener as the view to hide, and given the arrow click listener that
     * scrolls the page down.
     */
    private ImageView gif_arrow_down;

    private Button btn_kakashi_bad_day;
    private Button btn_kakashi_domo;
    private Button btn_kakashi_kamui_raikiri;
    private Button btn_kakashi_laught;
    private Button btn_kakashi_mangekyou_sharingan;
    private Button btn_kakashi_nani;
    private Button btn_kakashi_nani2;
    private Button btn_kakashi_never_get_back;
    private Button btn_kakashi_raikiri;
    private Button btn_kakashi_wari;

    public Kakashi() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_kakashi, container, false);

        gif_arrow_down = (ImageView) v.findViewById(R.id.gif_arrow_down);
        // asGif() makes Glide play the drawable as an animation rather than a still frame.
        Glide.with(this).load(R.drawable.arrow_down).asGif().into(gif_arrow_down);

        scrollView = (ScrollView) v.findViewById(R.id.scroll_view);
        // Registering on the scroll view's ViewTreeObserver makes the listener run on every
        // scroll, toggling the arrow's visibility.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(getOnScrollChangeListener(scrollView, gif_arrow_down));
        gif_arrow_down.setOnClickListener(getArrowDownOnClickListener(scrollView));

        btn_kakashi_bad_day = (Button) v.findViewById(R.id.btn_kakashi_bad_day);
        // State is read by id: a button with id 42 looks up key "42", and with no stored entry it
        // gets false, so it stays locked and its clicks go to the rewarded video.
        btn_kakashi_bad_day.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_kakashi_bad_day.getId()), false));
        // Each button gets its own listener object, but all of them act on the same fragment's
        // player and time field.
        btn_kakashi_bad_day.setOnClickListener(getOnClickListener());

        btn_kakashi_domo = (Button) v.findViewById(R.id.btn_kakashi_domo);
        // Always activated, so it plays without any stored entry and update never touches it.
        btn_kakashi_domo.setActivated(true);
        btn_kakashi_domo.setOnClickListener(getOnClickListener());

        btn_kakashi_kamui_raikiri = (Button) v.findViewById(R.id.btn_kakashi_kamui_raikiri);
        btn_kakashi_kamui_raikiri.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_kakashi_kamui_raikiri.getId()), false));
        btn_kakashi_kamui_raikiri.setOnClickListener(getOnClickListener());

        btn_kakashi_laught = (Button) v.findViewById(R.id.btn_kakashi_laught);
        btn_kakashi_laught.setActivated(true);
        btn_kakashi_laught.setOnClickListener(getOnClickListener());

        btn_kakashi_mangekyou_sharingan = (Button) v.findViewById(R.id.btn_kakashi_mangekyou_sharingan);
        btn_kakashi_mangekyou_sharingan.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_kakashi_mangekyou_sharingan.getId()), false));
        btn_kakashi_mangekyou_sharingan.setOnClickListener(getOnClickListener());

        btn_kakashi_nani = (Button) v.findViewById(R.id.btn_kakashi_nani);
        btn_kakashi_nani.setActivated(true);
        btn_kakashi_nani.setOnClickListener(getOnClickListener());

        btn_kakashi_nani2 = (Button) v.findViewById(R.id.btn_kakashi_nani2);
        btn_kakashi_nani2.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_kakashi_nani2.getId()), false));
        btn_kakashi_nani2.setOnClickListener(getOnClickListener());

        btn_kakashi_never_get_back = (Button) v.findViewById(R.id.btn_kakashi_never_get_back);
        btn_kakashi_never_get_back.setActivated(true);
        btn_kakashi_never_get_back.setOnClickListener(getOnClickListener());

        btn_kakashi_raikiri = (Button) v.findViewById(R.id.btn_kakashi_raikiri);
        btn_kakashi_raikiri.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_kakashi_raikiri.getId()), false));
        btn_kakashi_raikiri.setOnClickListener(getOnClickListener());

        btn_kakashi_wari = (Button) v.findViewById(R.id.btn_kakashi_wari);
        btn_kakashi_wari.setActivated(true);
        btn_kakashi_wari.setOnClickListener(getOnClickListener());

        return v;
    }

    @Override
    public void update(int buttonId, Boolean activated) {
        super.update(buttonId, activated);

        // Only the five preference-backed buttons are handled; any other id, including the
        // always-activated ones, falls to default and changes nothing.
        switch(buttonId) {
            case R.id.btn_kakashi_bad_day:
                btn_kakashi_bad_day.setActivated(activated);
                break;

            case R.id.btn_kakashi_kamui_raikiri:
                btn_kakashi_kamui_raikiri.setActivated(activated);
                break;

            case R.id.btn_kakashi_mangekyou_sharingan:
                btn_kakashi_mangekyou_sharingan.setActivated(activated);
                break;

            case R.id.btn_kakashi_nani2:
                btn_kakashi_nani2.setActivated(activated);
                break;

            case R.id.btn_kakashi_raikiri:
                btn_kakashi_raikiri.setActivated(activated);
                break;
            default: break;
        }

    }
}
