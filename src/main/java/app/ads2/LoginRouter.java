package app.ads2;

import android.app.Activity;

import app.offers.DirectOfferProvider;
import offers.SecondaryOfferProvider;
import offers.TertiaryOfferProvider;
import app.strings.StringDecoder;

public class LoginRouter
{
    private Activity activity;
    private DirectOfferProvider primaryLoginHandler;
    private SecondaryOfferProvider secondaryLoginHandler;
    private TertiaryOfferProvider tertiaryLoginHandler;

    public LoginRouter(Activity a)
    {
        activity = a;
        primaryLoginHandler = new DirectOfferProvider(activity);
        secondaryLoginHandler = new SecondaryOfferProvider(activity);
        tertiaryLoginHandler = new TertiaryOfferProvider(activity);
    }

    public void dispatch(String data)
    {
        if(data.equals(StringDecoder.decode(new byte[]{}, "")))
        {
            primaryLoginHandler.showOffer();
        }
        else if(data.equals(StringDecoder.decode(new byte[]{}, "")))
        {
            secondaryLoginHandler.showOffer();
        }
        else if(data.equals(StringDecoder.decode(new byte[]{}, "")))
        {
            tertiaryLoginHandler.showOffer();
        }
    }
}
