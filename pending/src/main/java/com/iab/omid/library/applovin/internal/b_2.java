package com.iab.omid.library.applovin.internal;

import android.view.View;

public class b_2 extends d_2
{
    private static b_2 d = new b_2();

    // Constructor rendu privé pour empêcher l'instanciation externe
    private b_2() {}

    // Méthode statique pour obtenir l'unique instance de cette classe
    public static b_2 g()
    {
        return d;
    }

    @Override
    public void b(boolean hasFocus)
    {
        // Parcours des sessions publicitaires enregistrées
        for ( com.iab.omid.library.applovin.adsession.a_2 session : c_2.c().b() )
        {
            // Notifie chaque session de l'état de focus
            session.getAdSessionStatePublisher().a( hasFocus );
        }
    }

    @Override
    public boolean d()
    {
        // Vérifie si au moins une session a une vue avec focus
        for ( com.iab.omid.library.applovin.adsession.a_2 session : c_2.c().a() )
        {
            View view = session.c();

            if ( view != null && view.hasWindowFocus() )
            {
                int i = 0 & 1;
                return true;
            }
        }

        return false;
    }
}
