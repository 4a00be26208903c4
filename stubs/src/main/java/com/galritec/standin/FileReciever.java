/*
 * Stand-in, not the real service: the DDM server's FileReciever. Each operation stores the bytes it
 * received as a new file in the folder "uploads" under the working folder, prints where, and
 * answers with the number of bytes stored. Served by StandIns.
 */
package com.galritec.standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.activation.DataHandler;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.Base64;

public class FileReciever {

    /** Every file stored, in order. */
    public static final List<File> stored = new CopyOnWriteArrayList<File>();

    private static final AtomicInteger count = new AtomicInteger();

    public int doBinaryWithByteArray(byte[] data) throws IOException {
        return store("doBinaryWithByteArray", data);
    }

    public int doBinaryWithDataHandler(DataHandler data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (data != null) {
            data.writeTo(bytes);
        }
        return store("doBinaryWithDataHandler", bytes.toByteArray());
    }

    public int doBinaryWithOM(OMElement data) throws IOException {
        return store("doBinaryWithOM", data == null ? null : Base64.decode(data.getText()));
    }

    private static int store(String operation, byte[] data) throws IOException {
        byte[] bytes = data == null ? new byte[0] : data;
        File folder = new File("uploads");
        folder.mkdirs();
        File file = new File(folder, operation + "-" + count.incrementAndGet() + ".bin");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        stored.add(file);
        System.out.println("FileReciever stored " + bytes.length + " bytes in " + file.getAbsolutePath());
        return bytes.length;
    }
}
