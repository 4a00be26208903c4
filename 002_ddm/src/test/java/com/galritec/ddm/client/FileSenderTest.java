/*
 * Checks that seeded random bytes written to a fixed file are found unchanged among the files
 * FileReciever has stored after FileSender.main runs.
 */
package com.galritec.ddm.client;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

import com.galritec.standin.FileReciever;
import com.galritec.standin.StandIns;

public class FileSenderTest {

    @Test
    public void sentFileArrivesByteForByte() throws Exception {
        StandIns.start();
        byte[] content = new byte[100000];
        // Seed 7 makes the 100000 bytes the same on every run.
        new Random(7).nextBytes(content);
        File file = new File("F:/11Atemp/1111 Agent Databases/Agent01/new 2.txt");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();

        FileSender.main(new String[0]);

        boolean arrived = false;
        // Any one stored file with exactly this content passes; other stored files are ignored.
        for (File stored : FileReciever.stored) {
            arrived |= Arrays.equals(content, Files.readAllBytes(stored.toPath()));
        }
        assertTrue(arrived);
    }
}
