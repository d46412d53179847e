/*
 * STAND-IN (not part of the product): the native libraries' stand-in. Built three times, once per
 * library: -DLIB_CLIENT gives libjtlq_client.so (ClientKernel), -DLIB_DIRECT libjtlq_direct.so
 * (ServerKernel), -DLIB_CRYCOMP libtlqcrycomp.so (jcrycomp). Each JNI function only hands its
 * arguments to the static method of the same name in stubs.kernel.KernelStandIn and returns its
 * int; an exception thrown there reaches the Java caller as it is.
 */
#include <jni.h>
#include <stdarg.h>

#define STANDIN "stubs/kernel/KernelStandIn"
#define B "com/pelbevia/tlq/base/"
#define ID "L" B "TlqId;"
#define HD "L" B "TlqQCUHdl;"
#define MS "L" B "TlqMessage;"
#define OP "L" B "TlqMsgOpt;"
#define TI "L" B "TlqTransInfo;"
#define QI "L" B "TlqQueInfo;"
#define STR "Ljava/lang/String;"
#define BA "[B"

static jint fwd(JNIEnv *env, const char *name, const char *sig, ...)
{
    jclass cls = (*env)->FindClass(env, STANDIN);
    jmethodID m;
    va_list ap;
    jint r;

    if (cls == NULL)
        return -1;
    m = (*env)->GetStaticMethodID(env, cls, name, sig);
    if (m == NULL)
        return -1;
    va_start(ap, sig);
    r = (*env)->CallStaticIntMethodV(env, cls, m, ap);
    va_end(ap);
    return r;
}

#if defined(LIB_CLIENT) || defined(LIB_DIRECT)

#ifdef LIB_CLIENT
#define FN(name) Java_com_pelbevia_tlq_base_ClientKernel_##name
#define CONN "tlqConn"
#else
#define FN(name) Java_com_pelbevia_tlq_base_ServerKernel_##name
#define CONN "tlqConnDirect"
#endif

JNIEXPORT jint JNICALL FN(tlqConn)(JNIEnv *env, jobject self, jobject id)
{ return fwd(env, CONN, "(" ID ")I", id); }

JNIEXPORT jint JNICALL FN(tlqDisConn)(JNIEnv *env, jobject self, jobject id)
{ return fwd(env, "tlqDisConn", "(" ID ")I", id); }

JNIEXPORT jint JNICALL FN(tlqOpenQCU)(JNIEnv *env, jobject self, jobject id, jobject h, jstring qcu)
{ return fwd(env, "tlqOpenQCU", "(" ID HD STR ")I", id, h, qcu); }

JNIEXPORT jint JNICALL FN(tlqCloseQCU)(JNIEnv *env, jobject self, jobject id, jobject h)
{ return fwd(env, "tlqCloseQCU", "(" ID HD ")I", id, h); }

JNIEXPORT jint JNICALL FN(tlqPutMsg)(JNIEnv *env, jobject self, jobject id, jobject h, jobject msg, jobject opt)
{ return fwd(env, "tlqPutMsg", "(" ID HD MS OP ")I", id, h, msg, opt); }

JNIEXPORT jint JNICALL FN(tlqGetMsg)(JNIEnv *env, jobject self, jobject id, jobject h, jobject msg, jobject opt)
{ return fwd(env, "tlqGetMsg", "(" ID HD MS OP ")I", id, h, msg, opt); }

JNIEXPORT jint JNICALL FN(tlqGetEventMsg)(JNIEnv *env, jobject self, jobject id, jobject h, jobject msg, jobject src, jobject opt)
{ return fwd(env, "tlqGetEventMsg", "(" ID HD MS MS OP ")I", id, h, msg, src, opt); }

JNIEXPORT jint JNICALL FN(tlqAckMsg)(JNIEnv *env, jobject self, jobject id, jobject h, jobject msg, jobject opt, jint ack)
{ return fwd(env, "tlqAckMsg", "(" ID HD MS OP "I)I", id, h, msg, opt, ack); }

JNIEXPORT jint JNICALL FN(tlqDelMsg)(JNIEnv *env, jobject self, jobject id, jobject h, jobject msg, jobject opt, jbyteArray num)
{ return fwd(env, "tlqDelMsg", "(" ID HD MS OP BA ")I", id, h, msg, opt, num); }

JNIEXPORT jint JNICALL FN(tlqBegin)(JNIEnv *env, jobject self, jobject id, jobject h)
{ return fwd(env, "tlqBegin", "(" ID HD ")I", id, h); }

JNIEXPORT jint JNICALL FN(tlqCommit)(JNIEnv *env, jobject self, jobject id, jobject h)
{ return fwd(env, "tlqCommit", "(" ID HD ")I", id, h); }

JNIEXPORT jint JNICALL FN(tlqRollback)(JNIEnv *env, jobject self, jobject id, jobject h)
{ return fwd(env, "tlqRollback", "(" ID HD ")I", id, h); }

JNIEXPORT jint JNICALL FN(tlqCrtTmpQueue)(JNIEnv *env, jobject self, jobject id, jobject h, jobject info, jstring model)
{ return fwd(env, "tlqCrtTmpQueue", "(" ID HD QI STR ")I", id, h, info, model); }

JNIEXPORT jint JNICALL FN(tlqDelTmpQueue)(JNIEnv *env, jobject self, jobject id, jobject h, jstring name, jint mode)
{ return fwd(env, "tlqDelTmpQueue", "(" ID HD STR "I)I", id, h, name, mode); }

JNIEXPORT jint JNICALL FN(tlqCrtTmpTopic)(JNIEnv *env, jobject self, jobject id, jobject h, jstring name)
{ return fwd(env, "tlqCrtTmpTopic", "(" ID HD STR ")I", id, h, name); }

JNIEXPORT jint JNICALL FN(tlqDelTmpTopic)(JNIEnv *env, jobject self, jobject id, jobject h, jstring name)
{ return fwd(env, "tlqDelTmpTopic", "(" ID HD STR ")I", id, h, name); }

JNIEXPORT jint JNICALL FN(tlqGetQueList)(JNIEnv *env, jobject self, jobject id, jobject h, jbyteArray names, jint type)
{ return fwd(env, "tlqGetQueList", "(" ID HD BA "I)I", id, h, names, type); }

JNIEXPORT jint JNICALL FN(tlqGetJmsServer)(JNIEnv *env, jobject self, jobject id, jstring name, jbyteArray ip,
        jbyteArray port, jbyteArray type, jbyteArray connTime, jbyteArray blockSize, jbyteArray needBlockReply,
        jbyteArray replyTmout, jbyteArray qcu)
{ return fwd(env, "tlqGetJmsServer", "(" ID STR BA BA BA BA BA BA BA BA ")I", id, name, ip, port, type, connTime,
        blockSize, needBlockReply, replyTmout, qcu); }

JNIEXPORT jint JNICALL FN(tlqGetTlqQueue)(JNIEnv *env, jobject self, jobject id, jstring name, jbyteArray qcu, jbyteArray queue)
{ return fwd(env, "tlqGetTlqQueue", "(" ID STR BA BA ")I", id, name, qcu, queue); }

JNIEXPORT jint JNICALL FN(tlqGetTlqTopic)(JNIEnv *env, jobject self, jobject id, jstring name, jbyteArray qcu,
        jbyteArray topic, jbyteArray pubQ, jbyteArray subQ)
{ return fwd(env, "tlqGetTlqTopic", "(" ID STR BA BA BA BA ")I", id, name, qcu, topic, pubQ, subQ); }

#endif

#ifdef LIB_CLIENT

JNIEXPORT jint JNICALL FN(tlqReConn)(JNIEnv *env, jobject self, jobject id, jint count, jint sleepTime)
{ return fwd(env, "tlqReConn", "(" ID "II)I", id, count, sleepTime); }

JNIEXPORT jint JNICALL FN(tlqRetransfer)(JNIEnv *env, jobject self, jobject id, jobject h, jobject msg, jobject opt)
{ return fwd(env, "tlqRetransfer", "(" ID HD MS OP ")I", id, h, msg, opt); }

JNIEXPORT jint JNICALL FN(tlqGetTransProgress)(JNIEnv *env, jobject self, jobject id, jobject h, jobject info)
{ return fwd(env, "tlqGetTransProgress", "(" ID HD TI ")I", id, h, info); }

JNIEXPORT jint JNICALL FN(tlqCancleTransfer)(JNIEnv *env, jobject self, jobject id, jobject h, jobject info, jint waitSec)
{ return fwd(env, "tlqCancleTransfer", "(" ID HD TI "I)I", id, h, info, waitSec); }

#endif

#ifdef LIB_DIRECT

JNIEXPORT jint JNICALL FN(tlqTestLine)(JNIEnv *env, jobject self, jobject id, jobject h, jstring conn, jint waitSec)
{ return fwd(env, "tlqTestLine", "(" ID HD STR "I)I", id, h, conn, waitSec); }

JNIEXPORT jint JNICALL FN(tlqGetStatusByMsgId)(JNIEnv *env, jobject self, jobject id, jobject h, jstring queue,
        jstring msgId, jbyteArray rate, jbyteArray status)
{ return fwd(env, "tlqGetStatusByMsgId", "(" ID HD STR STR BA BA ")I", id, h, queue, msgId, rate, status); }

#endif

#ifdef LIB_CRYCOMP

JNIEXPORT jint JNICALL Java_com_pelbevia_tlq_base_jcrycomp_TCompData(JNIEnv *env, jobject self, jobject msg)
{ return fwd(env, "TCompData", "(" MS ")I", msg); }

JNIEXPORT jint JNICALL Java_com_pelbevia_tlq_base_jcrycomp_TDeCompData(JNIEnv *env, jobject self, jobject msg)
{ return fwd(env, "TDeCompData", "(" MS ")I", msg); }

JNIEXPORT jint JNICALL Java_com_pelbevia_tlq_base_jcrycomp_TEncryptData(JNIEnv *env, jobject self, jobject msg)
{ return fwd(env, "TEncryptData", "(" MS ")I", msg); }

JNIEXPORT jint JNICALL Java_com_pelbevia_tlq_base_jcrycomp_TDecryptData(JNIEnv *env, jobject self, jobject msg)
{ return fwd(env, "TDecryptData", "(" MS ")I", msg); }

#endif
