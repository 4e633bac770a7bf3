/*
 * Prints messages to standard output only when the shared Config's debug flag is set, which is
 * checked on each call.
 */
package teltenex;

public class Debugger {
    private Config config;
    
    public Debugger(Config config) {
        this.config=config;
    }
    
    public void debug(String message) {
        if (config.isDebug()) {
            System.out.println(message);
        }
    }
    
}
