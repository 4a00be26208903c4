/*
 * Stand-in, not the real servers: the maker's DDM server and licencing server can't be had, so
 * this serves small working replacements of their web services with Axis2's own
 * SimpleHTTPServer, one server a context root:
 *   http://localhost:8080/DDMServer/services/FileReciever and .../AuditService
 *   http://localhost:8081/axis2/services/ExpiryDateService, DocumentCountUpdateService, UrlService
 */
package com.galritec.standin;

import java.util.HashMap;
import java.util.Map;

import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.description.WSDL2Constants;
import org.apache.axis2.engine.AxisConfiguration;
import org.apache.axis2.engine.MessageReceiver;
import org.apache.axis2.rpc.receivers.RPCInOnlyMessageReceiver;
import org.apache.axis2.rpc.receivers.RPCMessageReceiver;
import org.apache.axis2.transport.http.SimpleHTTPServer;

public class StandIns {

    /** Namespace of the licencing services, the same as the client stubs'. */
    public static final String LICENCING_NAMESPACE = "http://licencing.ams.galritec.com";

    /** Namespace of the DDM services, as FileSender names it. */
    public static final String DDM_NAMESPACE = "http://server.ddm.galritec.com";

    private static boolean started = false;

    /**
     * Starts both servers once in this JVM; later calls do nothing.
     */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        serve(8080, "DDMServer", DDM_NAMESPACE, FileReciever.class, AuditService.class);
        serve(8081, "axis2", LICENCING_NAMESPACE, ExpiryDateService.class,
                DocumentCountUpdateService.class, UrlService.class);
        started = true;
    }

    private static void serve(int port, String contextRoot, String namespace, Class... services)
            throws Exception {
        ConfigurationContext context =
                ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
        context.setContextRoot(contextRoot);
        AxisConfiguration axisConfig = context.getAxisConfiguration();
        Map<String, MessageReceiver> receivers = new HashMap<String, MessageReceiver>();
        receivers.put(WSDL2Constants.MEP_URI_IN_OUT, new RPCMessageReceiver());
        receivers.put(WSDL2Constants.MEP_URI_IN_ONLY, new RPCInOnlyMessageReceiver());
        for (Class service : services) {
            axisConfig.addService(AxisService.createService(service.getName(), axisConfig,
                    receivers, namespace, namespace, StandIns.class.getClassLoader()));
        }
        new SimpleHTTPServer(context, port).start();
        System.out.println("Stand-in serving http://localhost:" + port + "/" + contextRoot + "/services/");
    }

    public static void main(String[] args) throws Exception {
        start();
    }
}
