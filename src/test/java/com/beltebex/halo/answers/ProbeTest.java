package com.beltebex.halo.answers;

import com.beltebex.halo.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void probe() {
        for (String q : System.getProperty("qs", "cn:上海天气").split(";")) {
            boolean cn = q.startsWith("cn:");
            System.out.println("=== " + q + " -> " + Ask.texts(Ask.ask(q.substring(3), cn)));
        }
    }
}
