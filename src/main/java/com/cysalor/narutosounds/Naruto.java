/*
 * Sets up the Naruto sound page. It follows the same steps as the other character fragments: it
 * loads the arrow GIF, hides the arrow at the bottom of the scroll, scrolls down when the arrow is
 * tapped, and attaches the shared click listener to ten buttons. Half of the buttons are always
 * activated. The other half start from the stored preference for their id and default to locked.
 * The overridden update is the only other place these five change state, matching by the same ids
 * used as preference keys.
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

/**
 * Fragment dos sons do Naruto
 * Utiliza o Glide para carregar os gif's do app
 */
public class Naruto extends BaseFragment {

    private ScrollView scrollView;
    /**
     * Given to the scroll listener to hide at the bottom and used as the tap target that scrolls
     * the page down.
     */
    private ImageView gif_arrow_down;

    private Button btn_anosa;
    private Button btn_naruto_calm_down_kurama;
    private Button btn_naruto_dattebayo;
    private Button btn_naruto_fuuton_rasenshuriken;
    private Button btn_naruto_kagebushin;
    private Button btn_naruto_ninja_way;
    private Button btn_naruto_rasengan;
    private Button btn_naruto_senpou_chou_bijuu_rasenshuriken;
    private Button btn_rasengan;
    private Button btn_rasenshuriken;

    public Naruto() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_naruto , container, false);

        gif_arrow_down = (ImageView) v.findViewById(R.id.gif_arrow_down);
        // Glide plays the arrow drawable as an animation because of asGif().
        Glide.with(this).load(R.drawable.arrow_down).asGif().into(gif_arrow_down);

        scrollView = (ScrollView) v.findViewById(R.id.scroll_view);
        // The listener runs on each scroll of this view and toggles the arrow's visibility.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(getOnScrollChangeListener(scrollView, gif_arrow_down));
        gif_arrow_down.setOnClickListener(getArrowDownOnClickListener(scrollView));

        // The field name differs from its view id, and the preference key is built from that view
        // id, not from the field name.
        btn_anosa = (Button) v.findViewById(R.id.btn_naruto_anosa);
        // With no stored value for this id the button gets false, so a click shows the rewarded
        // video instead of playing.
        btn_anosa.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_anosa.getId()), false));
        btn_anosa.setOnClickListener(getOnClickListener());

        btn_naruto_calm_down_kurama = (Button) v.findViewById(R.id.btn_naruto_calm_down_kurama);
        // Always activated and not listed in update, so nothing locks it.
        btn_naruto_calm_down_kurama.setActivated(true);
        btn_naruto_calm_down_kurama.setOnClickListener(getOnClickListener());

        btn_naruto_dattebayo = (Button) v.findViewById(R.id.btn_naruto_dattebayo);
        btn_naruto_dattebayo.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_naruto_dattebayo.getId()), false));
        btn_naruto_dattebayo.setOnClickListener(getOnClickListener());

        btn_naruto_fuuton_rasenshuriken = (Button) v.findViewById(R.id.btn_naruto_fuuton_rasenshuriken);
        btn_naruto_fuuton_rasenshuriken.setActivated(true);
        btn_naruto_fuuton_rasenshuriken.setOnClickListener(getOnClickListener());

        btn_naruto_kagebushin = (Button) v.findViewById(R.id.btn_naruto_kagebushin);
        btn_naruto_kagebushin.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_naruto_kagebushin.getId()), false));
        btn_naruto_kagebushin.setOnClickListener(getOnClickListener());

        btn_naruto_ninja_way = (Button) v.findViewById(R.id.btn_naruto_ninja_way);
        btn_naruto_ninja_way.setActivated(true);
        btn_naruto_ninja_way.setOnClickListener(getOnClickListener());

        btn_naruto_rasengan = (Button) v.findViewById(R.id.btn_naruto_rasengan);
        btn_naruto_rasengan.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_naruto_rasengan.getId()), false));
        btn_naruto_rasengan.setOnClickListener(getOnClickListener());

        btn_naruto_senpou_chou_bijuu_rasenshuriken = (Button) v.findViewById(R.id.btn_naruto_senpou_chou_bijuu_rasenshuriken);
        btn_naruto_senpou_chou_bijuu_rasenshuriken.setActivated(true);
        btn_naruto_senpou_chou_bijuu_rasenshuriken.setOnClickListener(getOnClickListener());

        // A separate button from btn_naruto_rasengan, with its own id and so its own preference
        // key and update case.
        btn_rasengan = (Button) v.findViewById(R.id.btn_rasengan);
        btn_rasengan.setActivated(Utils.getSharedPreferences(getActivity()).getBoolean(Integer.toString(btn_rasengan.getId()), false));
        btn_rasengan.setOnClickListener(getOnClickListener());

        btn_rasenshuriken = (Button) v.findViewById(R.id.btn_rasenshuriken);
        btn_rasenshuriken.setActivated(true);
        btn_rasenshuriken.setOnClickListener(getOnClickListener());

        return v;
    }

    @Override
    public void update(int buttonId, Boolean activated) {
        super.update(buttonId, activated);

        // Handles only the five preference-backed ids; any other id reaches default and leaves
        // every button as it was.
        switch(buttonId) {
            case R.id.btn_naruto_anosa:
                btn_anosa.setActivated(activated);
                break;

            case R.id.btn_naruto_dattebayo:
                btn_naruto_dattebayo.setActivated(activated);
                break;

            case R.id.btn_naruto_kagebushin:
                btn_naruto_kagebushin.setActivated(activated);
                break;

            case R.id.btn_naruto_rasengan:
                btn_naruto_rasengan.setActivated(activated);
                break;

            case R.id.btn_rasengan:
                btn_rasengan.setActivated(activated);
                break;
            default: break;
        }

    }
}
