/*
 * Uploads one local file as a binary attachment to a remote operation in one blocking call,
 * printing timestamps before and after so the console shows how long it took.
 */
package com.galritec.ddm.client;

import com.galritec.util.DateUtil;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.namespace.QName;

import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.rpc.client.RPCServiceClient;

public class FileSender {

    public static void main(String[] args) throws Exception {
        System.out.println(DateUtil.timeFormatForFile.format(DateUtil.getCurrentTime()));

        RPCServiceClient client = new RPCServiceClient();
        Options opts = new Options();
        opts.setAction("ns:doBinaryWithByteArray");

        EndpointReference to = new EndpointReference();
        to.setAddress("http://localhost:8080/DDMServer/services/FileReciever");


        opts.setTo(to);


        client.setOptions(opts);
        DataHandler dh;


        dh = new DataHandler(new FileDataSource("F:/11Atemp/1111 Agent Databases/Agent01/new 2.txt"));
        // invokeRobust returns no value but throws any fault the service sends back;
        // FileDataSource reads the file only when the request is written, so a missing file fails
        // here.
        client.invokeRobust(new QName("http://server.ddm.galritec.com", "doBinaryWithByteArray"), new Object[]{dh});

        System.out.println(DateUtil.timeFormatForFile.format(DateUtil.getCurrentTime()));
    }
}
