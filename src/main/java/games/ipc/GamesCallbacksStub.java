/*
 * Decodes incoming games-callback transactions by numeric code and consumes each code's arguments
 * from the parcel in the order they were written. Dispatch runs through five nested switches. The
 * default of each switch falls into the next, and a code that no level matches returns false with
 * the reply left untouched. Code 5016 is the only path that reaches other objects: it casts the
 * stub to StatusResultCallbacks and sets a result on its holder. Every matched code ends by
 * writing a no-exception header to the reply.
 */
package games.ipc;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.zzb;
import com.google.android.gms.games.video.VideoCapabilities;

import play.services.sdk.core.internal.support.BaseStub;
import play.services.sdk.core.internal.support.ParcelHelper;

/**
 * Receiving side of the games callbacks binder.
 */
public abstract class GamesCallbacksStub extends BaseStub implements GamesCallbacks {
    /**
     * Takes no arguments, so every subclass registers under the same callbacks descriptor.
     */
    public GamesCallbacksStub() {
        // This descriptor names the callbacks interface, which differs from the service descriptor
        // that GamesServiceProxy passes to its own base class.
        super("com.google.android.gms.games.internal.IGamesCallbacks");
    }

    /**
     * Reads the arguments of every known callback code. Only code 5016 reports a result;
     * the payload of all other codes is read and dropped. Unknown codes return false.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Codes are grouped into nested switches. This level holds 5001 to 5011, the next holds a
        // mixed block starting at 5016, then come 8001 to 8010 and 10001 to 10006, and the last
        // holds 11001 and the 12xxx codes. A gap inside a range, such as 5012 to 5015, falls
        // through every level to the return false.
        switch (code) {
            case 5001:
                // The int comes before the string. Both are discarded, but Parcel reads are
                // sequential, so the reads have to follow the order in which the fields were
                // written.
                parcel.readInt();
                parcel.readString();
                break;
            case 5002: {
                // The DataHolder is built only to consume its bytes. The local is never used and
                // goes out of scope at the break.
                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                break;
            }
            case 5003:
                // 5003 has the same int-then-string layout as 5001.
                parcel.readInt();
                parcel.readString();
                break;
            case 5004: {
                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                break;
            }
            case 5005: {
                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                // 5005 writes two DataHolders back to back, and the second read starts where the
                // first one ended.
                DataHolder otherHolder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                break;
            }
            case 5006: {
                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                break;
            }
            case 5007: {
                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                break;
            }
            case 5008: {
                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                break;
            }
            case 5009: {
                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                break;
            }
            case 5010: {
                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                break;
            }
            case 5011: {
                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                break;
            }
            // A code not listed here drops into the next switch. A label repeated in a deeper
            // switch would never be reached, because a match at a shallower level breaks out
            // first.
            default:
                switch (code) {
                    case 5016: {
                        // The cast assumes this stub is a StatusResultCallbacks. On any other
                        // subclass, receiving 5016 throws ClassCastException before the parcel is
                        // read.
                        GamesClient.ResultCallbacks callbacks = (StatusResultCallbacks) this;
                        // The status the service sent is the result; a call without one is a success.
                        Status status = ParcelHelper.createParcelable(parcel, Status.CREATOR);
                        // The result goes to resultHolder on the callbacks object. Two 5016
                        // transactions would call setResult twice on the same holder.
                        callbacks.resultHolder.setResult(status != null ? status : new Status(CommonStatusCodes.SUCCESS, "STATUS_OK"));
                        break;
                    }
                    case 5017: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5018: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5019: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5020:
                        // 5020 follows the int-then-string layout of 5001 and 5003.
                        parcel.readInt();
                        parcel.readString();
                        break;
                    case 5021: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5022: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5023: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5024: {
                        // 5017 to 5025, apart from 5020, each carry a single DataHolder and
                        // nothing else.
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5025: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5026: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        // For each of 5026 to 5031, a string array follows the DataHolder.
                        // createStringArray consumes the array's length and its elements, and the
                        // result is dropped.
                        parcel.createStringArray();
                        break;
                    }
                    case 5027: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        break;
                    }
                    case 5028: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        break;
                    }
                    case 5029: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        break;
                    }
                    case 5030: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        break;
                    }
                    case 5031: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        break;
                    }
                    case 5032: {
                        // Reads one zzb through its CREATOR, and the value is not kept.
                        zzb received = ParcelHelper.createParcelable(parcel, zzb.CREATOR);
                        break;
                    }
                    case 5033:
                        // In 5033, two ints come before the string.
                        parcel.readInt();
                        parcel.readInt();
                        parcel.readString();
                        break;
                    case 5034:
                        parcel.readInt();
                        parcel.readString();
                        // After the int and the string, ParcelHelper.readValue reads one more
                        // value, and its result is ignored.
                        ParcelHelper.readValue(parcel);
                        break;
                    case 5035: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5036:
                        // A single int is the whole payload here, as it is for 5040, 13002, 17002,
                        // 19008 to 19010 and 23001 to 23005.
                        parcel.readInt();
                        break;
                    case 5037: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5038: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5039: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 5040:
                        parcel.readInt();
                        break;
                    case 6001:
                        // 6001 and 6002 each carry one string.
                        parcel.readString();
                        break;
                    case 6002:
                        parcel.readString();
                        break;
                    case 9001: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 13001: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 13002:
                        parcel.readInt();
                        break;
                    case 14001: {
                        // 14001 carries an array of DataHolders, read with createTypedArray rather
                        // than as one parcelable.
                        DataHolder[] holders = parcel.createTypedArray(DataHolder.CREATOR);
                        break;
                    }
                    case 15001: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 17002:
                        parcel.readInt();
                        break;
                    case 19001: {
                        parcel.readInt();
                        // In 19001 the int comes before the VideoCapabilities parcelable, so the
                        // two reads cannot be swapped.
                        VideoCapabilities capabilities = ParcelHelper.createParcelable(parcel, VideoCapabilities.CREATOR);
                        break;
                    }
                    case 19002:
                        parcel.readInt();
                        // 19002 pairs an int with a value read by ParcelHelper.readValue.
                        ParcelHelper.readValue(parcel);
                        break;
                    case 19008:
                        parcel.readInt();
                        break;
                    case 19009:
                        parcel.readInt();
                        break;
                    case 19010:
                        parcel.readInt();
                        break;
                    case 20001: {
                        // 20001 to 20009 each carry a single DataHolder.
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 20002: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 20003: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 20004: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 20005: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 20006: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 20007: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 20008: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 20009: {
                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                        break;
                    }
                    case 20012: {
                        // Unlike the Status for 5016, this one goes nowhere: code 20012 touches no
                        // result holder.
                        Status status = ParcelHelper.createParcelable(parcel, Status.CREATOR);
                        break;
                    }
                    case 20019:
                        parcel.readInt();
                        break;
                    case 20020: {
                        parcel.readInt();
                        // The int comes before the Bundle, the same layout used by 8002, 10005,
                        // 11001 and 12015.
                        Bundle bundle = ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                        break;
                    }
                    case 23001:
                        parcel.readInt();
                        break;
                    case 23002:
                        parcel.readInt();
                        break;
                    case 23003:
                        parcel.readInt();
                        break;
                    case 23004:
                        parcel.readInt();
                        break;
                    case 23005:
                        parcel.readInt();
                        break;
                    case 24002:
                        // 24002 consists of one value read by ParcelHelper.readValue.
                        ParcelHelper.readValue(parcel);
                        break;
                    case 25002:
                        parcel.readString();
                        break;
                    case 25003: {
                        // 25003 carries a Status followed by a string, read in that order.
                        Status status = ParcelHelper.createParcelable(parcel, Status.CREATOR);
                        parcel.readString();
                        break;
                    }
                    default:
                        // Third level, covering only 8001 to 8010.
                        switch (code) {
                            case 8001: {
                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                break;
                            }
                            case 8002: {
                                parcel.readInt();
                                Bundle bundle = ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                                break;
                            }
                            case 8003: {
                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                break;
                            }
                            case 8004: {
                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                break;
                            }
                            case 8005: {
                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                break;
                            }
                            case 8006: {
                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                break;
                            }
                            case 8007:
                                parcel.readInt();
                                parcel.readString();
                                break;
                            case 8008: {
                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                break;
                            }
                            case 8009:
                                // 8009 and 8010 each carry one string.
                                parcel.readString();
                                break;
                            case 8010:
                                parcel.readString();
                                break;
                            default:
                                // Fourth level, covering 10001 to 10006.
                                switch (code) {
                                    case 10001: {
                                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                        break;
                                    }
                                    case 10002:
                                        // 10002 is a lone string, while the other 1000x codes
                                        // carry a DataHolder or an int plus a Bundle.
                                        parcel.readString();
                                        break;
                                    case 10003: {
                                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                        break;
                                    }
                                    case 10004: {
                                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                        break;
                                    }
                                    case 10005: {
                                        parcel.readInt();
                                        Bundle bundle = ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                                        break;
                                    }
                                    case 10006: {
                                        DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                        break;
                                    }
                                    default:
                                        // Last level, covering 11001 and the 12xxx codes.
                                        switch (code) {
                                            case 11001: {
                                                parcel.readInt();
                                                Bundle bundle = ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                                                break;
                                            }
                                            case 12001: {
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                break;
                                            }
                                            // This default sits among the cases, but Java still
                                            // tries every label first. 12004 to 12017 are
                                            // therefore matched normally, and only a code found at
                                            // no level reaches this return.
                                            default:
                                                // Returning here skips writeNoException, so an
                                                // unknown code leaves nothing in the reply.
                                                return false;
                                            case 12004: {
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                // 12004 carries a DataHolder followed by a Contents.
                                                Contents contents = ParcelHelper.createParcelable(parcel, Contents.CREATOR);
                                                break;
                                            }
                                            case 12005: {
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                break;
                                            }
                                            case 12006: {
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                break;
                                            }
                                            case 12007: {
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                break;
                                            }
                                            case 12008: {
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                break;
                                            }
                                            case 12011: {
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                break;
                                            }
                                            case 12012:
                                                parcel.readInt();
                                                parcel.readString();
                                                break;
                                            case 12014: {
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                break;
                                            }
                                            case 12015: {
                                                parcel.readInt();
                                                Bundle bundle = ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                                                break;
                                            }
                                            case 12016: {
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                break;
                                            }
                                            case 12017: {
                                                // 12017 has the longest payload: a DataHolder, a
                                                // string, then three Contents read in sequence.
                                                DataHolder holder = ParcelHelper.createParcelable(parcel, DataHolder.CREATOR);
                                                parcel.readString();
                                                Contents firstContents = ParcelHelper.createParcelable(parcel, Contents.CREATOR);
                                                Contents secondContents = ParcelHelper.createParcelable(parcel, Contents.CREATOR);
                                                Contents thirdContents = ParcelHelper.createParcelable(parcel, Contents.CREATOR);
                                                break;
                                            }
                                        }
                                }
                        }
                }
        }
        // Every matched code reaches this line after its break, so every handled callback answers
        // with the same empty success header.
        reply.writeNoException();
        // True marks the code as handled, in contrast to the false returned for unknown codes.
        return true;
    }
}
