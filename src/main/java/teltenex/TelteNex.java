/*
 * Polls the working directory without end, sends each .txt file it finds to the Daruma DUAL print
 * call, and then deletes the file. main builds Config and Debugger once, then loops: it lists the
 * files, prints them one by one, and sleeps threadDelay milliseconds. The native DarumaFramework
 * library is loaded in a static block before main runs.
 */
package teltenex;

import br.com.daruma.jna.DUAL;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TelteNex {

    static {
        try {
            System.loadLibrary("DarumaFramework");
            System.out.println("Biblioteca carregada!!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws IOException {
        Config config = new Config();
        Debugger debug = new Debugger(config);
        int sleep = config.getThreadDelay();
        File pastaAtual = new File(".");
        while (true) {
            // The name match is case-sensitive, so a file named REPORT.TXT is never picked up.
            File[] files = pastaAtual.listFiles((File dir, String name) -> name.endsWith(".txt"));
            imprimirArquivos(files, debug);
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException ex) {
                Logger.getLogger(TelteNex.class.getName()).log(Level.SEVERE, null, ex);
            }
            debug.debug("Final do looping");
        }
    }

    private static void imprimirArquivos(File[] arquivos, Debugger debug) {
        for (File arquivo : arquivos) {
            imprimirArquivo(arquivo, debug);
        }
    }

    private static void imprimirArquivo(File arquivo, Debugger debug) {
        if (!arquivo.exists()) {
            debug.debug("Arquivo não " + arquivo.getName() + " encontrado!");
            return;
        }

        debug.debug("Arquivo " + arquivo.getName() + " encontrado!");
        int iRetorno = DUAL.iImprimirArquivo(arquivo.getName());
        debug.debug("Retorno da impressão do arquivo " + iRetorno);
        // Deletion follows every print attempt whatever iRetorno is, and a file that cannot be
        // deleted is printed again on the next pass.
        if (arquivo.delete()) {
            debug.debug("Arquivo removido!");
        } else {
            debug.debug("Não foi possível remover o arquivo!");
        }
    }
}
