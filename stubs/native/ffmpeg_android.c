/* Stand-in for the native ffmpeg-android library (not to be had): FFmpeg.execute runs the
 * machine's ffmpeg with the given argv, writes its output to the log path and returns its exit
 * status, negative when it failed. */
#include <fcntl.h>
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>

JNIEXPORT jint JNICALL Java_com_welnedor_android_ffmpeg_FFmpeg_execute(JNIEnv *env, jobject self, jstring logPath, jobjectArray cmd) {
    jsize count = (*env)->GetArrayLength(env, cmd);
    if (count < 1) return -1;
    char **argv = calloc(count + 1, sizeof(char *));
    for (jsize i = 0; i < count; i++) {
        jstring arg = (jstring) (*env)->GetObjectArrayElement(env, cmd, i);
        const char *chars = (*env)->GetStringUTFChars(env, arg, NULL);
        argv[i] = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, arg, chars);
    }
    const char *log = logPath == NULL ? NULL : (*env)->GetStringUTFChars(env, logPath, NULL);
    pid_t pid = fork();
    if (pid == 0) {
        int in = open("/dev/null", O_RDONLY);
        int out = open(log == NULL ? "/dev/null" : log, O_WRONLY | O_CREAT | O_TRUNC, 0644);
        if (in >= 0) dup2(in, 0);
        if (out >= 0) { dup2(out, 1); dup2(out, 2); }
        execvp(argv[0], argv);
        _exit(127);
    }
    if (log != NULL) (*env)->ReleaseStringUTFChars(env, logPath, log);
    int status = 0;
    int waited = pid > 0 ? waitpid(pid, &status, 0) : -1;
    for (jsize i = 0; i < count; i++) free(argv[i]);
    free(argv);
    if (waited < 0) return -1;
    if (WIFEXITED(status)) return WEXITSTATUS(status) == 0 ? 0 : -WEXITSTATUS(status);
    return -1;
}
