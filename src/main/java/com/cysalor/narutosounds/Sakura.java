/*
 * Creates the Sakura sound page. It inflates the layout, animates the down arrow with Glide, and
 * attaches the scroll listener that hides the arrow once the page can't scroll further. Tapping
 * the arrow scrolls down. Ten buttons share BaseFragment's click listener. Alternate buttons are
 * set activated outright, while the rest look up their id in shared preferences and start locked
 * when no value is stored. update switches those stored-state buttons on or off by id.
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

public class Sakura extends BaseFragment {

    private ScrollView scrollView;
    /**
     * Both the view hidden by the scroll listener and the tap target that moves the page down.
     */
    private ImageView gif_arrow_down;

    private Button btn_sakura_everything_settled;
    private Button btn_sakura_get_stronger;
    private Button btn_sakura_ino_pig;
    private Button btn_sakura_naruto;
    private Button btn_sakura_onegai_naruto;
    private Button btn_sakura_sasuke_crying;
    private Button btn_sakura_shannaro;
    private Button btn_sakura_suki_naruto;
    private Button btn_sakura_suki_sasuke;
    private Button btn_sakura_watashi_sasuke;


    public Sakura() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_sakura, container, false);

        gif_arrow_down = (ImageView) v.findViewById(R.id.gif_arrow_down);
        // asGif() has Glide animate the arrow drawable rather than show one frame.
        Glide.with(this).load(R.drawable.arrow_down).asGif().into(gif_arrow_down);

        scrollView = (ScrollView) v.findViewById(R.id.scroll_view);
        // Fires on each scroll of this view, so the arrow's visibility tracks whether more content
        // is below.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(getOnScrollChangeListener(scrollView, gif_arrow_down));
        gif_arrow_down.setOnClickListener(getArrowDownOnClickListener(scrollView));

        btn_sakura_everything_settled = (Button) v.findViewById(R.id.btn_sakura_everything_settled);
        // Keyed by the button id turned into a string; a missing entry yields false, which makes
        // the click open the rewarded video.
        btn_sakura_everything_settled.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sakura_everything_settled.getId()), false));
        btn_sakura_everything_settled.setOnClickListener(getOnClickListener());

        btn_sakura_get_stronger = (Button) v.findViewById(R.id.btn_sakura_get_stronger);
        // Always activated, with no stored state, so it plays on every click.
        btn_sakura_get_stronger.setActivated(true);
        btn_sakura_get_stronger.setOnClickListener(getOnClickListener());

        btn_sakura_ino_pig = (Button) v.findViewById(R.id.btn_sakura_ino_pig);
        btn_sakura_ino_pig.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sakura_ino_pig.getId()), false));
        btn_sakura_ino_pig.setOnClickListener(getOnClickListener());

        btn_sakura_naruto = (Button) v.findViewById(R.id.btn_sakura_naruto);
        btn_sakura_naruto.setActivated(true);
        btn_sakura_naruto.setOnClickListener(getOnClickListener());

        btn_sakura_onegai_naruto = (Button) v.findViewById(R.id.btn_sakura_onegai_naruto);
        btn_sakura_onegai_naruto.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sakura_onegai_naruto.getId()), false));
        btn_sakura_onegai_naruto.setOnClickListener(getOnClickListener());

        btn_sakura_sasuke_crying = (Button) v.findViewById(R.id.btn_sakura_sasuke_crying);
        btn_sakura_sasuke_crying.setActivated(true);
        btn_sakura_sasuke_crying.setOnClickListener(getOnClickListener());

        btn_sakura_shannaro = (Button) v.findViewById(R.id.btn_sakura_shannaro);
        btn_sakura_shannaro.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sakura_shannaro.getId()), false));
        btn_sakura_shannaro.setOnClickListener(getOnClickListener());

        btn_sakura_suki_naruto = (Button) v.findViewById(R.id.btn_sakura_suki_naruto);
        btn_sakura_suki_naruto.setActivated(true);
        btn_sakura_suki_naruto.setOnClickListener(getOnClickListener());

        btn_sakura_suki_sasuke = (Button) v.findViewById(R.id.btn_sakura_suki_sasuke);
        btn_sakura_suki_sasuke.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_sakura_suki_sasuke.getId()), false));
        btn_sakura_suki_sasuke.setOnClickListener(getOnClickListener());

        btn_sakura_watashi_sasuke = (Button) v.findViewById(R.id.btn_sakura_watashi_sasuke);
        btn_sakura_watashi_sasuke.setActivated(true);
        btn_sakura_watashi_sasuke.setOnClickListener(getOnClickListener());

        return v;
    }

    @Override
    public void update(int buttonId, Boolean activated) {
        super.update(buttonId, activated);

        // Only the five buttons backed by preferences have cases; any other id hits default and
        // nothing changes.
        switch (buttonId) {
            case R.id.btn_sakura_everything_settled:
                btn_sakura_everything_settled.setActivated(activated);
                break;

            case R.id.btn_sakura_ino_pig:
                btn_sakura_ino_pig.setActivated(activated);
                break;

            case R.id.btn_sakura_onegai_naruto:
                btn_sakura_onegai_naruto.setActivated(activated);
                break;

            case R.id.btn_sakura_shannaro:
                btn_sakura_shannaro.setActivated(activated);
                break;

            case R.id.btn_sakura_suki_sasuke:
                btn_sakura_suki_sasuke.setActivated(activated);
                break;
            default: break;
        }

    }
}
