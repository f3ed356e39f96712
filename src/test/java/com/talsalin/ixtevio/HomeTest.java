package com.talsalin.ixtevio;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeTest extends AppTest {

    @Test
    public void launcherHandsOverToHomeWithThreeTiles() {
        MainSplashScreen splash = start(MainSplashScreen.class, null);
        idle(1200);
        MainActivity home = next(splash, MainActivity.class);
        RecyclerView tiles = home.findViewById(R.id.homeRecyclerView);
        assertEquals(3, tiles.getAdapter().getItemCount());
    }
}
