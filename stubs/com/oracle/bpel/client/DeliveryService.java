package com.oracle.bpel.client;

import com.oracle.bpel.client.dispatch.IDeliveryService;

import fb.FB;
import fb.IFB;
import fs.FS;
import fs.IFS;
import hb.HB;
import hb.IHB;
import hs.HS;
import hs.IHS;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.StringReader;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicLong;

import org.jdom.input.SAXBuilder;

import request.IRequest;
import request.Request;
import response.IResponse;
import response.Response;

/**
 * Stand-in for the Oracle BPEL server, in this JVM: TravelAgencyProcess, the only process
 * deployed on it, runs each posted instance on a thread of its own, through the project's partner
 * services.
 */
class DeliveryService implements IDeliveryService {

    /**
     * The id of the last instance started in this JVM.
     */
    static AtomicLong lastInstance = new AtomicLong();

    public void post(String processName, String operationName, NormalizedMessage message) throws Exception {
        String payload = (String) message.parts.values().iterator().next();
        final String input = new SAXBuilder().build(new StringReader(payload)).getRootElement().getText();
        final String id = String.valueOf(lastInstance.incrementAndGet());
        new File("Queue/QueueTester").mkdirs();
        new File("Queue/QueueMonitor").mkdirs();
        new Thread() {
            public void run() {
                try {
                    travelAgency(input, id);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The composition: the request, HS or its onAlarm backup HB, FS or its backup FB, the
     * response. Each call gets a new service object, whose fields hold that call's state.
     */
    static void travelAgency(String input, String id) throws InterruptedException {
        IRequest request = new Request();
        request.RequestOperation(input, id);
        long start = System.currentTimeMillis();
        IHS hs = new HS();
        String answer = hs.HSOperation(input, id);
        if (late("HS", start)) {
            IHB hb = new HB();
            answer = hb.HBOperation(input, id);
        }
        start = System.currentTimeMillis();
        IFS fs = new FS();
        answer = fs.FSOperation(input, id);
        if (late("FS", start)) {
            IFB fb = new FB();
            answer = fb.FBOperation(input, id);
        }
        IResponse response = new Response();
        response.ResponseOperation(answer, id);
    }

    /**
     * Whether the partner took at least its waiting time, the third field of Queue/<partner>.txt.
     * A missing file or a waiting time of 0 sets no alarm.
     */
    static boolean late(String partner, long start) {
        try {
            Scanner settings = new Scanner(new File("Queue/" + partner + ".txt")).useDelimiter("#");
            settings.next();
            settings.next();
            double waitingTime = Double.parseDouble(settings.next().trim());
            settings.close();
            return waitingTime > 0 && System.currentTimeMillis() - start >= waitingTime * 1000;
        } catch (FileNotFoundException e) {
            return false;
        }
    }
}
