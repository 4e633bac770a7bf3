/*
 * Runs the TelteNex program as a separate JVM in a temporary folder after writing config.json and
 * input files there, then checks its captured output and which files remain. Each test writes its
 * inputs with escrever and then calls rodar, which starts the child with the test classpath and a
 * library path pointing at the stubs folder.
 */
package teltenex;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TelteNexTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    private File escrever(String nome, String texto) throws Exception {
        File arquivo = new File(pasta.getRoot(), nome);
        // Writes the text as UTF-8 and overwrites any file of the same name.
        Files.write(arquivo.toPath(), texto.getBytes("UTF-8"));
        return arquivo;
    }

    // Starts the program in the folder; returns its output once it has ended, or was stopped.
    private String rodar(boolean terminaSozinho) throws Exception {
        File saida = new File(pasta.getRoot(), "saida.log");
        Process processo = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"),
                "-Dfile.encoding=UTF-8", "-Djava.library.path=" + new File("stubs").getAbsolutePath(),
                "teltenex.TelteNex").directory(pasta.getRoot()).redirectErrorStream(true).redirectOutput(saida).start();
        // The three-second wait returns true only if the process ended, so a looping program must
        // still be running by then and a failing one must have stopped.
        assertEquals(terminaSozinho, processo.waitFor(3, TimeUnit.SECONDS));
        if (terminaSozinho) {
            assertNotEquals(0, processo.exitValue());
        }
        // Kills the still-running loop, and the wait that follows lets the log be complete before
        // it is read.
        processo.destroy();
        processo.waitFor();
        return new String(Files.readAllBytes(saida.toPath()), "UTF-8");
    }

    @Test
    public void imprimeERemoveOsTxt() throws Exception {
        escrever("config.json", "{\"threadDelay\": 100, \"debug\": true}");
        File a = escrever("a.txt", "primeiro texto");
        File b = escrever("b.txt", "segundo texto");
        File dat = escrever("c.dat", "fica");
        // A folder with a .txt name is expected to give a print result of -1 and a failed removal,
        // while its inner file stays.
        pasta.newFolder("x.txt");
        File dentro = escrever("x.txt/dentro", "fica");
        String saida = rodar(false);
        assertTrue(saida, saida.contains("Biblioteca carregada!!!"));
        assertTrue(saida.contains("primeiro texto") && saida.contains("segundo texto"));
        assertFalse(a.exists() || b.exists());
        assertTrue(dat.exists() && dentro.exists());
        assertTrue(saida.contains("Arquivo removido!") && saida.contains("Final do looping"));
        assertTrue(saida.contains("Retorno da impressão do arquivo -1"));
        assertTrue(saida.contains("Não foi possível remover o arquivo!"));
    }

    @Test
    public void semDebug() throws Exception {
        escrever("config.json", "{\"threadDelay\": 100, \"debug\": false}");
        File a = escrever("a.txt", "texto sem debug");
        String saida = rodar(false);
        assertTrue(saida, saida.contains("texto sem debug"));
        assertFalse(a.exists());
        // With debug off, only the printed text is expected, and no status messages.
        assertFalse(saida.contains("Arquivo") || saida.contains("Retorno") || saida.contains("Final"));
    }

    @Test
    public void configuracaoRuimImpedeOInicio() throws Exception {
        // With no config.json yet, startup is expected to fail; a config without the debug key
        // then gives a JSONException.
        assertTrue(rodar(true).contains("NoSuchFileException"));
        escrever("config.json", "{\"threadDelay\": 100}");
        assertTrue(rodar(true).contains("JSONException"));
    }
}
