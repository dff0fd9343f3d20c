/*
 * Rebuilds one of many value types from an Android Parcel, picked by the integer type fixed when
 * the creator is built. Most branches read a bounded block. ParcelReader.readHeader returns an end
 * position. A loop then reads one int header per field, switches on its low 16 bits, and hands
 * each known id to the matching ParcelReader read call and each unknown id to skipUnknownField.
 * Each such branch ends by calling finishParcel with the same end. The remaining branches read one
 * bare string and parse it; on a parse exception they log it and return null. Larger records such
 * as CompositeRequest, ResponseData, ResponseSet and FullRecord read their nested members through
 * each member type's CREATOR, and newArray reuses the same type numbers to allocate matching
 * arrays.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;

import bytes.ByteSlices;

import app.sync.ParcelReader;

import logging.Logger;

import transport.TransportException;

import result.ResultWrapper;

import credential.AlgorithmException;
import app.parcel.AlgorithmId;
import app.parcel.Attestation;
import credential.AttestationException;
import app.parcel.BooleanFlag;
import app.parcel.BooleanOption;
import credential.BooleanSetting;
import app.parcel.BooleanValue;
import app.parcel.ByteArrayList;
import app.parcel.ByteArrayTriple;
import app.parcel.ChallengeValue;
import credential.ChannelInfo;
import credential.CompositeRequest;
import credential.Config;
import credential.ConfigException;
import credential.ConfigKey;
import credential.ExtraData;
import credential.ExtraInfo;
import credential.Extension;
import credential.FlagBox;
import credential.FormatException;
import app.parcel.FormatType;
import credential.FullRecord;
import credential.IdentifierEntry;
import app.parcel.ItemList;
import credential.KeyInfo;
import app.parcel.LongValue;
import credential.NamedStrings;
import credential.Options;
import credential.ProtocolException;
import credential.ProtocolVersion;
import credential.ResponseData;
import credential.ResponseSet;
import credential.Scheme;
import credential.SchemeException;
import credential.ServiceConfig;
import credential.ServiceInfo;
import app.parcel.ShortTriple;
import app.parcel.StringPair;
import app.parcel.StringValue;
import credential.Timing;
import credential.TransportKeyInfo;

import java.util.ArrayList;

/**
 * A single Parcelable.Creator covers the numbered types 0 to 28 plus a fallback. Each instance is
 * bound to one number through its constructor, and both createFromParcel and newArray switch on
 * that number, so one class can serve as the creator for many types.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed here. Values 0 to 28 select a specific type.
     * Any other value, including negative ones, falls to the FlagBox default in both methods
     * rather than failing.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads forward from the parcel's current data position, so the caller must have the parcel
     * placed at the start of this object's data. Each call returns a new object, or null in the
     * string-parsing branches when parsing fails.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // In every field-loop branch, a field missing from the parcel leaves its local at the
        // initial null, false or 0. If the same id appears twice, the later value wins, because
        // each read simply overwrites the local.
        switch (this.type) {
            case 0:
                // readHeader yields the absolute position where this object's block ends. The loop
                // keeps reading until dataPosition reaches it, so fields may appear in any order.
                int bundleEnd = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < bundleEnd) {
                    // The header int is read first, and its low part selects the field. The whole
                    // int is still passed to each ParcelReader call below.
                    int bundleHeader = parcel.readInt();
                    // Casting an int to char keeps only its low 16 bits as the field id. For
                    // example, a header of 0x00080002 gives id 2.
                    char bundleField = (char) bundleHeader;
                    if (bundleField != 2) {
                        // Any id other than 2 is passed to skipUnknownField, so the loop can move
                        // past fields this branch does not read and still reach bundleEnd.
                        ParcelReader.skipUnknownField(parcel, bundleHeader);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, bundleHeader);
                    }
                }
                // Called only after the loop has consumed everything up to bundleEnd, and with
                // that same bound.
                ParcelReader.finishParcel(parcel, bundleEnd);
                // The bundle is null when field 2 never appeared in the block.
                return new BundleHolder(bundle);
            case 1:
                // No block header here. The value is a bare string at the current position, and
                // Transport.fromString parses it.
                String transportName = parcel.readString();
                Transport transport = null;
                try {
                    transport = Transport.fromString(transportName);
                } catch (TransportException e) {
                    Logger.error(e);
                }
                return transport;
            case 2:
                // The ResultWrapper constructor consumes its own part of the parcel first. The
                // error code comes after it in the stream, so these two lines must stay in this
                // order.
                ResultWrapper resultWrapper = new ResultWrapper(parcel);
                // readValue returns whatever object was written at this point. The cast throws
                // ClassCastException if it is not an Integer, and a written null leaves errorCode
                // null.
                resultWrapper.errorCode = (Integer) parcel.readValue(ResultWrapper.class.getClassLoader());
                return resultWrapper;
            case 3:
                // Same bare-string pattern as case 1, this time parsed by ConfigKey.parse.
                String configKeyName = parcel.readString();
                ConfigKey configKey = null;
                try {
                    configKey = ConfigKey.parse(configKeyName);
                } catch (ConfigException e) {
                    Logger.error(e);
                }
                return configKey;
            case 4:
                // A single-field block whose field 1 holds a boolean. The value stays false when
                // the field is absent. Cases 6, 7, 23 and the default follow the same shape with a
                // different result type.
                int boolEnd = ParcelReader.readHeader(parcel);
                boolean boolData = false;
                while (parcel.dataPosition() < boolEnd) {
                    int boolHeader = parcel.readInt();
                    char boolField = (char) boolHeader;
                    if (boolField != 1) {
                        ParcelReader.skipUnknownField(parcel, boolHeader);
                    } else {
                        boolData = ParcelReader.readBoolean(parcel, boolHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, boolEnd);
                return new BooleanValue(boolData);
            case 5:
                // A single-field block whose field 1 holds a long. The value stays 0 when the
                // field is absent.
                int longEnd = ParcelReader.readHeader(parcel);
                long longData = 0;
                while (parcel.dataPosition() < longEnd) {
                    int longHeader = parcel.readInt();
                    char longField = (char) longHeader;
                    if (longField != 1) {
                        ParcelReader.skipUnknownField(parcel, longHeader);
                    } else {
                        longData = ParcelReader.readLong(parcel, longHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, longEnd);
                return new LongValue(longData);
            case 6:
                // Same boolean block shape as case 4, producing a BooleanFlag.
                int flagEnd = ParcelReader.readHeader(parcel);
                boolean flagData = false;
                while (parcel.dataPosition() < flagEnd) {
                    int flagHeader = parcel.readInt();
                    char flagField = (char) flagHeader;
                    if (flagField != 1) {
                        ParcelReader.skipUnknownField(parcel, flagHeader);
                    } else {
                        flagData = ParcelReader.readBoolean(parcel, flagHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, flagEnd);
                return new BooleanFlag(flagData);
            case 7:
                // Same boolean block shape as case 4, producing a BooleanSetting.
                int settingEnd = ParcelReader.readHeader(parcel);
                boolean settingData = false;
                while (parcel.dataPosition() < settingEnd) {
                    int settingHeader = parcel.readInt();
                    char settingField = (char) settingHeader;
                    if (settingField != 1) {
                        ParcelReader.skipUnknownField(parcel, settingHeader);
                    } else {
                        settingData = ParcelReader.readBoolean(parcel, settingHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, settingEnd);
                return new BooleanSetting(settingData);
            case 8:
                // A single-field block whose field 1 holds a string, which stays null when absent.
                int textEnd = ParcelReader.readHeader(parcel);
                String textData = null;
                while (parcel.dataPosition() < textEnd) {
                    int textHeader = parcel.readInt();
                    char textField = (char) textHeader;
                    if (textField != 1) {
                        ParcelReader.skipUnknownField(parcel, textHeader);
                    } else {
                        textData = ParcelReader.readString(parcel, textHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, textEnd);
                return new StringValue(textData);
            case 9:
                // Fields 1 to 3 are byte arrays and field 4 is an int. The chain tests 1, then 2,
                // then "not 3". That last test sends 4 and unknown ids into the inner branch,
                // while id 3 reaches the final else.
                int tripleEnd = ParcelReader.readHeader(parcel);
                byte[] tripleFirst = null;
                byte[] tripleSecond = null;
                byte[] tripleThird = null;
                int tripleInt = 0;
                while (parcel.dataPosition() < tripleEnd) {
                    int tripleHeader = parcel.readInt();
                    char tripleField = (char) tripleHeader;
                    if (tripleField == 1) {
                        tripleFirst = ParcelReader.readByteArray(parcel, tripleHeader);
                    } else if (tripleField == 2) {
                        tripleSecond = ParcelReader.readByteArray(parcel, tripleHeader);
                    } else if (tripleField != 3) {
                        if (tripleField != 4) {
                            ParcelReader.skipUnknownField(parcel, tripleHeader);
                        } else {
                            tripleInt = ParcelReader.readInt(parcel, tripleHeader);
                        }
                    } else {
                        tripleThird = ParcelReader.readByteArray(parcel, tripleHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, tripleEnd);
                // Each present array is wrapped by ByteSlices.wrap using its full length. An
                // absent array stays null instead of becoming an empty slice, and the int stays 0.
                return new ByteArrayTriple(tripleFirst == null ? null : ByteSlices.wrap(tripleFirst.length, tripleFirst), tripleSecond == null ? null : ByteSlices.wrap(tripleSecond.length, tripleSecond), tripleThird == null ? null : ByteSlices.wrap(tripleThird.length, tripleThird), tripleInt);
            case 10:
                int arraysEnd = ParcelReader.readHeader(parcel);
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < arraysEnd) {
                    int arraysHeader = parcel.readInt();
                    char arraysField = (char) arraysHeader;
                    if (arraysField != 1) {
                        ParcelReader.skipUnknownField(parcel, arraysHeader);
                    } else {
                        // readSize gives the byte length of field 1's payload. The start position
                        // is saved right after it so the cursor can later be set exactly past the
                        // payload.
                        int arraysSize = ParcelReader.readSize(parcel, arraysHeader);
                        int dataPosition = parcel.dataPosition();
                        // A payload of zero bytes stands for a null array of arrays, not an empty
                        // one.
                        if (arraysSize == 0) {
                            byteArrays = null;
                        } else {
                            // The payload begins with an element count, followed by that many byte
                            // arrays read with createByteArray. A negative count makes the
                            // allocation throw NegativeArraySizeException.
                            int count = parcel.readInt();
                            byte[][] arrays = new byte[count][];
                            for (int i = 0; i < count; i++) {
                                arrays[i] = parcel.createByteArray();
                            }
                            // Moving to start plus size puts the cursor at the end of the field,
                            // whatever the element reads consumed. For example, a 40-byte payload
                            // starting at position 120 leaves the cursor at 160 before the next
                            // header is read.
                            parcel.setDataPosition(dataPosition + arraysSize);
                            byteArrays = arrays;
                        }
                    }
                }
                ParcelReader.finishParcel(parcel, arraysEnd);
                return new ByteArrayList(byteArrays);
            case 11:
                // A block with thirteen optional members. Field ids 2 to 14 each fill one local,
                // and the constructor receives them in that same id order.
                int requestEnd = ParcelReader.readHeader(parcel);
                Double doubleData = null;
                NamedStrings namedStrings = null;
                ExtraInfo extraInfo = null;
                byte[] requestBytes = null;
                ArrayList identifierEntries = null;
                ArrayList transportKeyInfos = null;
                ResultReceiver resultReceiver = null;
                Integer requestInteger = null;
                StringPair stringPair = null;
                FullRecord fullRecord = null;
                String requestString = null;
                String requestText = null;
                Extension extension = null;
                while (parcel.dataPosition() < requestEnd) {
                    int requestHeader = parcel.readInt();
                    // The char case labels '\b', '\t', '\n', '\f' and '\r' are simply ids 8, 9,
                    // 10, 12 and 13 written as escape characters.
                    switch ((char) requestHeader) {
                        case 2:
                            // readParcelable takes the nested type's CREATOR, so the member is
                            // built by that creator from the field's bytes.
                            namedStrings = (NamedStrings) ParcelReader.readParcelable(parcel, requestHeader, NamedStrings.CREATOR);
                            break;
                        case 3:
                            extraInfo = (ExtraInfo) ParcelReader.readParcelable(parcel, requestHeader, ExtraInfo.CREATOR);
                            break;
                        case 4:
                            requestBytes = ParcelReader.readByteArray(parcel, requestHeader);
                            break;
                        case 5:
                            // Each list element is built by IdentifierEntry.CREATOR, and field 7
                            // below uses TransportKeyInfo.CREATOR the same way.
                            identifierEntries = ParcelReader.readTypedList(parcel, requestHeader, IdentifierEntry.CREATOR);
                            break;
                        case 6:
                            // Field 6 carries a nullable double. A size of 0 means null. Otherwise
                            // enforceSize checks the payload against 8 bytes before one double is
                            // read.
                            int doubleSize = ParcelReader.readSize(parcel, requestHeader);
                            if (doubleSize != 0) {
                                ParcelReader.enforceSize(parcel, doubleSize, 8);
                                doubleData = Double.valueOf(parcel.readDouble());
                                break;
                            } else {
                                doubleData = null;
                                break;
                            }
                        case 7:
                            transportKeyInfos = ParcelReader.readTypedList(parcel, requestHeader, TransportKeyInfo.CREATOR);
                            break;
                        case '\b':
                            extension = (Extension) ParcelReader.readParcelable(parcel, requestHeader, Extension.CREATOR);
                            break;
                        case '\t':
                            requestInteger = ParcelReader.readIntegerObject(parcel, requestHeader);
                            break;
                        case '\n':
                            stringPair = (StringPair) ParcelReader.readParcelable(parcel, requestHeader, StringPair.CREATOR);
                            break;
                        case 11:
                            requestString = ParcelReader.readString(parcel, requestHeader);
                            break;
                        case '\f':
                            fullRecord = (FullRecord) ParcelReader.readParcelable(parcel, requestHeader, FullRecord.CREATOR);
                            break;
                        case '\r':
                            requestText = ParcelReader.readString(parcel, requestHeader);
                            break;
                        case 14:
                            // ResultReceiver comes from the platform and is read through its own
                            // CREATOR, like the app's nested types.
                            resultReceiver = (ResultReceiver) ParcelReader.readParcelable(parcel, requestHeader, ResultReceiver.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, requestHeader);
                            break;
                    }
                }
                ParcelReader.finishParcel(parcel, requestEnd);
                // Arguments follow field ids 2 through 14 in order, so a new field must be added
                // to both the switch and this call.
                return new CompositeRequest(namedStrings, extraInfo, requestBytes, identifierEntries, doubleData, transportKeyInfos, extension, requestInteger, stringPair, requestString, fullRecord, requestText, resultReceiver);
            case 12:
                // Field ids 1 to 8 fill the eight ResponseData constructor arguments in the same
                // order.
                int responseEnd = ParcelReader.readHeader(parcel);
                String responseFirst = null;
                String responseSecond = null;
                byte[] responseBytes = null;
                Config config = null;
                Timing timing = null;
                Options options = null;
                ResponseSet responseSet = null;
                String responseLast = null;
                while (parcel.dataPosition() < responseEnd) {
                    int responseHeader = parcel.readInt();
                    // The char labels '\b' and '\t' are ids 8 and 9.
                    switch ((char) responseHeader) {
                        case 1:
                            responseFirst = ParcelReader.readString(parcel, responseHeader);
                            break;
                        case 2:
                            responseSecond = ParcelReader.readString(parcel, responseHeader);
                            break;
                        case 3:
                            responseBytes = ParcelReader.readByteArray(parcel, responseHeader);
                            break;
                        case 4:
                            config = (Config) ParcelReader.readParcelable(parcel, responseHeader, Config.CREATOR);
                            break;
                        case 5:
                            timing = (Timing) ParcelReader.readParcelable(parcel, responseHeader, Timing.CREATOR);
                            break;
                        case 6:
                            options = (Options) ParcelReader.readParcelable(parcel, responseHeader, Options.CREATOR);
                            break;
                        case 7:
                            responseSet = (ResponseSet) ParcelReader.readParcelable(parcel, responseHeader, ResponseSet.CREATOR);
                            break;
                        case '\b':
                            responseLast = ParcelReader.readString(parcel, responseHeader);
                            break;
                        case '\t':
                            ParcelReader.readString(parcel, responseHeader);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, responseHeader);
                            break;
                    }
                }
                ParcelReader.finishParcel(parcel, responseEnd);
                return new ResponseData(responseFirst, responseSecond, responseBytes, config, timing, options, responseSet, responseLast);
            case 13:
                // Ids start at 2 here. A field 1, if present, goes to skipUnknownField like any
                // other unknown id.
                int transportKeyEnd = ParcelReader.readHeader(parcel);
                String transportKeyText = null;
                byte[] transportKeyBytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < transportKeyEnd) {
                    int transportKeyHeader = parcel.readInt();
                    char transportKeyField = (char) transportKeyHeader;
                    if (transportKeyField == 2) {
                        transportKeyText = ParcelReader.readString(parcel, transportKeyHeader);
                    } else if (transportKeyField == 3) {
                        transportKeyBytes = ParcelReader.readByteArray(parcel, transportKeyHeader);
                    } else if (transportKeyField != 4) {
                        ParcelReader.skipUnknownField(parcel, transportKeyHeader);
                    } else {
                        // Field 4 is a list whose elements are built by Transport.CREATOR.
                        transports = ParcelReader.readTypedList(parcel, transportKeyHeader, Transport.CREATOR);
                    }
                }
                ParcelReader.finishParcel(parcel, transportKeyEnd);
                return new TransportKeyInfo(transportKeyText, transportKeyBytes, transports);
            case 14:
                // Field 2 is a string and field 3 an Integer object. Both stay null when absent.
                int entryEnd = ParcelReader.readHeader(parcel);
                String entryText = null;
                Integer entryNumber = null;
                while (parcel.dataPosition() < entryEnd) {
                    int entryHeader = parcel.readInt();
                    char entryField = (char) entryHeader;
                    if (entryField == 2) {
                        entryText = ParcelReader.readString(parcel, entryHeader);
                    } else if (entryField != 3) {
                        ParcelReader.skipUnknownField(parcel, entryHeader);
                    } else {
                        entryNumber = ParcelReader.readIntegerObject(parcel, entryHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, entryEnd);
                return new IdentifierEntry(entryText, entryNumber);
            case 15:
                // Three string fields with ids 2, 3 and 4. The nested "not equal" tests route each
                // id to its own local and everything else to skipUnknownField.
                int namedEnd = ParcelReader.readHeader(parcel);
                String namedFirst = null;
                String namedSecond = null;
                String namedThird = null;
                while (parcel.dataPosition() < namedEnd) {
                    int namedHeader = parcel.readInt();
                    char namedField = (char) namedHeader;
                    if (namedField != 2) {
                        if (namedField != 3) {
                            if (namedField != 4) {
                                ParcelReader.skipUnknownField(parcel, namedHeader);
                            } else {
                                namedThird = ParcelReader.readString(parcel, namedHeader);
                            }
                        } else {
                            namedSecond = ParcelReader.readString(parcel, namedHeader);
                        }
                    } else {
                        namedFirst = ParcelReader.readString(parcel, namedHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, namedEnd);
                return new NamedStrings(namedFirst, namedSecond, namedThird);
            case 16:
                // A bare string parsed by ProtocolVersion.parse. The parse result is returned
                // directly from inside the try.
                String versionName = parcel.readString();
                try {
                    return ProtocolVersion.parse(versionName);
                } catch (ProtocolException e) {
                    Logger.error(e);
                    return null;
                }
            case 17:
                // Field 2 is a byte array and fields 3 to 5 are strings. They are passed to
                // ExtraInfo in id order.
                int extraEnd = ParcelReader.readHeader(parcel);
                byte[] extraBytes = null;
                String extraFirst = null;
                String extraSecond = null;
                String extraThird = null;
                while (parcel.dataPosition() < extraEnd) {
                    int extraHeader = parcel.readInt();
                    char extraField = (char) extraHeader;
                    if (extraField == 2) {
                        extraBytes = ParcelReader.readByteArray(parcel, extraHeader);
                    } else if (extraField == 3) {
                        extraFirst = ParcelReader.readString(parcel, extraHeader);
                    } else if (extraField == 4) {
                        extraSecond = ParcelReader.readString(parcel, extraHeader);
                    } else if (extraField != 5) {
                        ParcelReader.skipUnknownField(parcel, extraHeader);
                    } else {
                        extraThird = ParcelReader.readString(parcel, extraHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, extraEnd);
                return new ExtraInfo(extraBytes, extraFirst, extraSecond, extraThird);
            case 18:
                // The same bare-string pattern, except that a null string is replaced before
                // parsing.
                String algorithmName = parcel.readString();
                // This replacement means AlgorithmId.parse never receives null, even when the
                // parcel held a null string.
                if (algorithmName == null) {
                    algorithmName = "";
                }
                try {
                    return AlgorithmId.parse(algorithmName);
                } catch (AlgorithmException e) {
                    Logger.error(e);
                    return null;
                }
            case 19:
                // A single-field block with a string in field 1, which stays null when absent.
                int challengeEnd = ParcelReader.readHeader(parcel);
                String challenge = null;
                while (parcel.dataPosition() < challengeEnd) {
                    int challengeHeader = parcel.readInt();
                    char challengeField = (char) challengeHeader;
                    if (challengeField != 1) {
                        ParcelReader.skipUnknownField(parcel, challengeHeader);
                    } else {
                        challenge = ParcelReader.readString(parcel, challengeHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, challengeEnd);
                return new ChallengeValue(challenge);
            case 20:
                // A bare string parsed by Attestation.parse. An AttestationException is logged and
                // yields null.
                String attestationName = parcel.readString();
                try {
                    return Attestation.parse(attestationName);
                } catch (AttestationException e) {
                    Logger.error(e);
                    return null;
                }
            case 21:
                // Two string fields, ids 2 and 3, passed to StringPair in that order. Field 1 is
                // skipped as unknown.
                int pairEnd = ParcelReader.readHeader(parcel);
                String pairFirst = null;
                String pairSecond = null;
                while (parcel.dataPosition() < pairEnd) {
                    int pairHeader = parcel.readInt();
                    char pairField = (char) pairHeader;
                    if (pairField != 2) {
                        if (pairField != 3) {
                            ParcelReader.skipUnknownField(parcel, pairHeader);
                        } else {
                            pairSecond = ParcelReader.readString(parcel, pairHeader);
                        }
                    } else {
                        pairFirst = ParcelReader.readString(parcel, pairHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, pairEnd);
                return new StringPair(pairFirst, pairSecond);
            case 22:
                // A bare string parsed by Scheme.parse. A SchemeException is logged and yields
                // null.
                String schemeName = parcel.readString();
                try {
                    return Scheme.parse(schemeName);
                } catch (SchemeException e) {
                    Logger.error(e);
                    return null;
                }
            case 23:
                // Same boolean block shape as case 4, producing a BooleanOption.
                int optionEnd = ParcelReader.readHeader(parcel);
                boolean optionData = false;
                while (parcel.dataPosition() < optionEnd) {
                    int optionHeader = parcel.readInt();
                    char optionField = (char) optionHeader;
                    if (optionField != 1) {
                        ParcelReader.skipUnknownField(parcel, optionHeader);
                    } else {
                        optionData = ParcelReader.readBoolean(parcel, optionHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, optionEnd);
                return new BooleanOption(optionData);
            case 24:
                // A bare string parsed by FormatType.parse. A FormatException is logged and yields
                // null.
                String formatName = parcel.readString();
                try {
                    return FormatType.parse(formatName);
                } catch (FormatException e) {
                    Logger.error(e);
                    return null;
                }
            case 25:
                // Field 1 is a list whose elements are built by ShortTriple.CREATOR. The list
                // stays null when the field is absent.
                int itemsEnd = ParcelReader.readHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < itemsEnd) {
                    int itemsHeader = parcel.readInt();
                    char itemsField = (char) itemsHeader;
                    if (itemsField != 1) {
                        ParcelReader.skipUnknownField(parcel, itemsHeader);
                    } else {
                        items = ParcelReader.readTypedList(parcel, itemsHeader, ShortTriple.CREATOR);
                    }
                }
                ParcelReader.finishParcel(parcel, itemsEnd);
                return new ItemList(items);
            case 26:
                // Field 1 is a full int. Fields 2 and 3 travel as 4-byte ints and are narrowed to
                // short here.
                int shortsEnd = ParcelReader.readHeader(parcel);
                int shortsInt = 0;
                short firstShort = 0;
                short secondShort = 0;
                while (parcel.dataPosition() < shortsEnd) {
                    int shortsHeader = parcel.readInt();
                    char shortsField = (char) shortsHeader;
                    if (shortsField == 1) {
                        shortsInt = ParcelReader.readInt(parcel, shortsHeader);
                    } else if (shortsField == 2) {
                        // verifySize is asked for 4 bytes because the short was stored as a whole
                        // int.
                        ParcelReader.verifySize(parcel, shortsHeader, 4);
                        // The cast keeps only the low 16 bits. A stored 70000 reads back as 4464,
                        // and 40000 reads back as -25536.
                        firstShort = (short) parcel.readInt();
                    } else if (shortsField != 3) {
                        ParcelReader.skipUnknownField(parcel, shortsHeader);
                    } else {
                        // Same 4-byte check and narrowing as field 2.
                        ParcelReader.verifySize(parcel, shortsHeader, 4);
                        secondShort = (short) parcel.readInt();
                    }
                }
                ParcelReader.finishParcel(parcel, shortsEnd);
                return new ShortTriple(shortsInt, firstShort, secondShort);
            case 27:
                // Field ids 1 to 5 fill the ResponseSet arguments in the same order. Ids 1 to 4
                // are nested objects, each read through its own CREATOR, and id 5 is a string.
                int setEnd = ParcelReader.readHeader(parcel);
                ItemList itemList = null;
                ChannelInfo channelInfo = null;
                FlagBox flagBox = null;
                KeyInfo keyInfo = null;
                String setText = null;
                while (parcel.dataPosition() < setEnd) {
                    int setHeader = parcel.readInt();
                    char setField = (char) setHeader;
                    if (setField == 1) {
                        itemList = (ItemList) ParcelReader.readParcelable(parcel, setHeader, ItemList.CREATOR);
                    } else if (setField == 2) {
                        channelInfo = (ChannelInfo) ParcelReader.readParcelable(parcel, setHeader, ChannelInfo.CREATOR);
                    } else if (setField == 3) {
                        flagBox = (FlagBox) ParcelReader.readParcelable(parcel, setHeader, FlagBox.CREATOR);
                    } else if (setField == 4) {
                        keyInfo = (KeyInfo) ParcelReader.readParcelable(parcel, setHeader, KeyInfo.CREATOR);
                    } else if (setField != 5) {
                        ParcelReader.skipUnknownField(parcel, setHeader);
                    } else {
                        setText = ParcelReader.readString(parcel, setHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, setEnd);
                return new ResponseSet(itemList, channelInfo, flagBox, keyInfo, setText);
            case 28:
                // Field ids 2 to 13 fill the twelve FullRecord arguments in the same order. Many
                // of them are the small wrapper types this creator also builds, read here through
                // their CREATOR fields.
                int recordEnd = ParcelReader.readHeader(parcel);
                ExtraData extraData = null;
                ServiceConfig serviceConfig = null;
                BooleanOption booleanOption = null;
                BooleanValue booleanValue = null;
                LongValue longValue = null;
                BooleanFlag booleanFlag = null;
                ServiceInfo serviceInfo = null;
                StringValue stringValue = null;
                BooleanSetting booleanSetting = null;
                ByteArrayList byteArrayList = null;
                ChallengeValue challengeValue = null;
                ByteArrayTriple byteArrayTriple = null;
                while (parcel.dataPosition() < recordEnd) {
                    int recordHeader = parcel.readInt();
                    // As in case 11, '\b', '\t', '\n', '\f' and '\r' stand for ids 8, 9, 10, 12
                    // and 13.
                    switch ((char) recordHeader) {
                        case 2:
                            extraData = (ExtraData) ParcelReader.readParcelable(parcel, recordHeader, ExtraData.CREATOR);
                            break;
                        case 3:
                            serviceConfig = (ServiceConfig) ParcelReader.readParcelable(parcel, recordHeader, ServiceConfig.CREATOR);
                            break;
                        case 4:
                            booleanOption = (BooleanOption) ParcelReader.readParcelable(parcel, recordHeader, BooleanOption.CREATOR);
                            break;
                        case 5:
                            booleanValue = (BooleanValue) ParcelReader.readParcelable(parcel, recordHeader, BooleanValue.CREATOR);
                            break;
                        case 6:
                            longValue = (LongValue) ParcelReader.readParcelable(parcel, recordHeader, LongValue.CREATOR);
                            break;
                        case 7:
                            booleanFlag = (BooleanFlag) ParcelReader.readParcelable(parcel, recordHeader, BooleanFlag.CREATOR);
                            break;
                        case '\b':
                            serviceInfo = (ServiceInfo) ParcelReader.readParcelable(parcel, recordHeader, ServiceInfo.CREATOR);
                            break;
                        case '\t':
                            stringValue = (StringValue) ParcelReader.readParcelable(parcel, recordHeader, StringValue.CREATOR);
                            break;
                        case '\n':
                            booleanSetting = (BooleanSetting) ParcelReader.readParcelable(parcel, recordHeader, BooleanSetting.CREATOR);
                            break;
                        case 11:
                            byteArrayList = (ByteArrayList) ParcelReader.readParcelable(parcel, recordHeader, ByteArrayList.CREATOR);
                            break;
                        case '\f':
                            challengeValue = (ChallengeValue) ParcelReader.readParcelable(parcel, recordHeader, ChallengeValue.CREATOR);
                            break;
                        case '\r':
                            byteArrayTriple = (ByteArrayTriple) ParcelReader.readParcelable(parcel, recordHeader, ByteArrayTriple.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, recordHeader);
                            break;
                    }
                }
                ParcelReader.finishParcel(parcel, recordEnd);
                // Any member whose field was absent reaches the constructor as null.
                return new FullRecord(extraData, serviceConfig, booleanOption, booleanValue, longValue, booleanFlag, serviceInfo, stringValue, booleanSetting, byteArrayList, challengeValue, byteArrayTriple);
            // Reached for every type number outside 0 to 28. It reads a boolean block like case 4
            // and yields a FlagBox.
            default:
                int boxEnd = ParcelReader.readHeader(parcel);
                boolean boxData = false;
                while (parcel.dataPosition() < boxEnd) {
                    int boxHeader = parcel.readInt();
                    char boxField = (char) boxHeader;
                    if (boxField != 1) {
                        ParcelReader.skipUnknownField(parcel, boxHeader);
                    } else {
                        boxData = ParcelReader.readBoolean(parcel, boxHeader);
                    }
                }
                ParcelReader.finishParcel(parcel, boxEnd);
                return new FlagBox(boxData);
        }
    }

    /**
     * Allocates an array of the given size whose element type matches the object createFromParcel
     * builds for the same number. Both switches must name the same type for each case. If they
     * disagreed, storing a created object in the array would throw ArrayStoreException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new BundleHolder[size];
            case 1:
                return new Transport[size];
            case 2:
                return new ResultWrapper[size];
            case 3:
                return new ConfigKey[size];
            case 4:
                return new BooleanValue[size];
            case 5:
                return new LongValue[size];
            case 6:
                return new BooleanFlag[size];
            case 7:
                return new BooleanSetting[size];
            case 8:
                return new StringValue[size];
            case 9:
                return new ByteArrayTriple[size];
            case 10:
                return new ByteArrayList[size];
            case 11:
                return new CompositeRequest[size];
            case 12:
                return new ResponseData[size];
            case 13:
                return new TransportKeyInfo[size];
            case 14:
                return new IdentifierEntry[size];
            case 15:
                return new NamedStrings[size];
            case 16:
                return new ProtocolVersion[size];
            case 17:
                return new ExtraInfo[size];
            case 18:
                return new AlgorithmId[size];
            case 19:
                return new ChallengeValue[size];
            case 20:
                return new Attestation[size];
            case 21:
                return new StringPair[size];
            case 22:
                return new Scheme[size];
            case 23:
                return new BooleanOption[size];
            case 24:
                return new FormatType[size];
            case 25:
                return new ItemList[size];
            case 26:
                return new ShortTriple[size];
            case 27:
                return new ResponseSet[size];
            case 28:
                return new FullRecord[size];
            // Mirrors the FlagBox fallback of createFromParcel for any number outside 0 to 28.
            default:
                return new FlagBox[size];
        }
    }
}
