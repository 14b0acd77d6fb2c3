// Stand-in for the file hosts the app downloads from ("step.audio.url"): the sound files that
// content.json lists, made here as WAV tones (8 kHz, 16-bit mono) of the length it gives.
package standin;

import com.google.gson.JsonObject;

final class FilesArea {

    FilesArea(StandInServer server) {
        JsonObject files = server.content.getAsJsonObject("audio_files");
        server.open("GET", "audio_files/{name}", c -> {
            JsonObject file = files.getAsJsonObject(c.params.get("name"));
            return file == null ? null
                    : new Reply(200, "audio/wav", wav(file.get("seconds").getAsInt(), file.get("hz").getAsInt()));
        });
    }

    static byte[] wav(int seconds, int hz) {
        int rate = 8000;
        int samples = rate * seconds;
        byte[] b = new byte[44 + samples * 2];
        String head = "RIFF....WAVEfmt ";
        for (int i = 0; i < 16; i++) b[i] = (byte) head.charAt(i);
        le(b, 4, 36 + samples * 2, 4);
        le(b, 16, 16, 4);       // fmt chunk size
        le(b, 20, 1, 2);        // PCM
        le(b, 22, 1, 2);        // mono
        le(b, 24, rate, 4);
        le(b, 28, rate * 2, 4); // bytes a second
        le(b, 32, 2, 2);        // bytes a frame
        le(b, 34, 16, 2);       // bits a sample
        b[36] = 'd';
        b[37] = 'a';
        b[38] = 't';
        b[39] = 'a';
        le(b, 40, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            le(b, 44 + i * 2, (int) (8000 * Math.sin(2 * Math.PI * hz * i / rate)), 2);
        }
        return b;
    }

    private static void le(byte[] b, int at, int value, int bytes) {
        for (int i = 0; i < bytes; i++) b[at + i] = (byte) (value >> (8 * i));
    }
}
