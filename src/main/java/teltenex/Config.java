/*
 * Reads config.json from the working directory once, in the constructor, and holds the polling
 * delay and debug flag that it gives.
 */
package teltenex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class Config {
    
    private int threadDelay;
    private boolean debug;
    private String arquivoImprimir;
    
    public Config() throws IOException {
        // A missing file throws IOException, and a missing or mistyped key makes org.json throw
        // JSONException, so both keys are required.
        JSONObject obj = new JSONObject(new String(Files.readAllBytes(Paths.get("config.json"))));
        setThreadDelay(obj.getInt("threadDelay"));
        setDebug(obj.getBoolean("debug"));
    }

    public int getThreadDelay() {
        return threadDelay;
    }

    public void setThreadDelay(int threadDelay) {
        this.threadDelay = threadDelay;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
    
}
