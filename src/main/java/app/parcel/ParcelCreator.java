package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzal;
import com.google.android.gms.fido.fido2.api.common.zzax;
import com.google.android.gms.fido.fido2.api.common.zzbd;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

/**
 * One Parcelable.Creator shared by many classes. The int given to the constructor picks which
 * class createFromParcel builds and which array type newArray returns. The two switches must map
 * each number to the same class. Any number not listed, negative ones included, falls to the
 * default branch and yields FlagBox.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. Changing the numbering breaks every CREATOR built with the old
     * numbers, and both switches must be renumbered together.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Most branches read a framed object. They read a header that gives an end position, then loop
     * over tagged fields until that end is reached, then call finishParcel with the same end.
     * Fields may come in any order. Tags the branch does not know are skipped, so data with extra
     * fields still reads. A field that is never seen keeps its starting value of null, false or 0.
     * If a tag repeats, the last value read wins. The branches that read only a bare string (1, 3,
     * 16, 18, 20, 22 and 24) have no frame and read one value.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                int bundleEnd = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < bundleEnd) {
                    int bundleHeader = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header, which is the
                    // field number. The full header is still passed to the reader calls so they
                    // can use the rest of it.
                    char bundleField = (char) bundleHeader;
                    if (bundleField != 2) {
                        SafeParcelReader.skipUnknownField(parcel, bundleHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, bundleHeader);
                    }
                }
                // Called with the end taken from readHeader, after the loop has read or skipped
                // every field inside the frame.
                SafeParcelReader.ensureAtEnd(parcel, bundleEnd);
                return new RemoteMessage(bundle);
            case 1:
                String transportName = parcel.readString();
                Transport transport = null;
                try {
                    // The name is read as a plain string with no frame. A name that fails to parse
                    // is logged, and null is returned instead of throwing, so the caller must
                    // accept a null Transport.
                    transport = Transport.fromString(transportName);
                } catch (Transport.UnsupportedTransportException e) {
                    Log.e("ParcelCreator", "Unsupported value", e);
                }
                return transport;
            case 2:
                // ResultWrapper reads its own part of the parcel first. The error code is read
                // after it, so the two reads must stay in this order to match how the data was
                // written.
                ResultWrapper resultWrapper = new ResultWrapper(parcel);
                // The value is cast straight to Integer. A null value gives a null errorCode, and
                // any other type throws ClassCastException here.
                resultWrapper.errorCode = (Integer) parcel.readValue(ResultWrapper.class.getClassLoader());
                return resultWrapper;
            case 3:
                String configKeyName = parcel.readString();
                Attachment configKey = null;
                try {
                    // As in branch 1, a parse failure is logged and the branch returns null.
                    configKey = Attachment.fromString(configKeyName);
                } catch (Attachment.UnsupportedAttachmentException e) {
                    Log.e("ParcelCreator", "Unsupported value", e);
                }
                return configKey;
            case 4:
                int boolEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean boolData = false;
                while (parcel.dataPosition() < boolEnd) {
                    int boolHeader = parcel.readInt();
                    char boolField = (char) boolHeader;
                    if (boolField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, boolHeader);
                    } else {
                        boolData = SafeParcelReader.readBoolean(parcel, boolHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, boolEnd);
                return new zzz(boolData);
            case 5:
                int longEnd = SafeParcelReader.validateObjectHeader(parcel);
                long longData = 0;
                while (parcel.dataPosition() < longEnd) {
                    int longHeader = parcel.readInt();
                    char longField = (char) longHeader;
                    if (longField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, longHeader);
                    } else {
                        longData = SafeParcelReader.readLong(parcel, longHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, longEnd);
                return new zzab(longData);
            case 6:
                int flagEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean flagData = false;
                while (parcel.dataPosition() < flagEnd) {
                    int flagHeader = parcel.readInt();
                    char flagField = (char) flagHeader;
                    if (flagField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, flagHeader);
                    } else {
                        flagData = SafeParcelReader.readBoolean(parcel, flagHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, flagEnd);
                return new zzad(flagData);
            case 7:
                int settingEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean settingData = false;
                while (parcel.dataPosition() < settingEnd) {
                    int settingHeader = parcel.readInt();
                    char settingField = (char) settingHeader;
                    if (settingField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, settingHeader);
                    } else {
                        settingData = SafeParcelReader.readBoolean(parcel, settingHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, settingEnd);
                return new GoogleThirdPartyPaymentExtension(settingData);
            case 8:
                int textEnd = SafeParcelReader.validateObjectHeader(parcel);
                String textData = null;
                while (parcel.dataPosition() < textEnd) {
                    int textHeader = parcel.readInt();
                    char textField = (char) textHeader;
                    if (textField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, textHeader);
                    } else {
                        textData = SafeParcelReader.createString(parcel, textHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, textEnd);
                return new zzag(textData);
            case 9:
                int tripleStart = parcel.dataPosition();
                int tripleEnd = SafeParcelReader.validateObjectHeader(parcel);
                byte[] tripleFirst = null;
                byte[] tripleSecond = null;
                byte[] tripleThird = null;
                int tripleInt = 0;
                while (parcel.dataPosition() < tripleEnd) {
                    int tripleHeader = parcel.readInt();
                    char tripleField = (char) tripleHeader;
                    if (tripleField == 1) {
                        tripleFirst = SafeParcelReader.createByteArray(parcel, tripleHeader);
                    } else if (tripleField == 2) {
                        tripleSecond = SafeParcelReader.createByteArray(parcel, tripleHeader);
                    } else if (tripleField != 3) {
                        if (tripleField != 4) {
                            SafeParcelReader.skipUnknownField(parcel, tripleHeader);
                        } else {
                            tripleInt = SafeParcelReader.readInt(parcel, tripleHeader);
                        }
                    } else {
                        tripleThird = SafeParcelReader.createByteArray(parcel, tripleHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, tripleEnd);
                // Each array that was present is wrapped using its own full length. An array that
                // never appeared stays null rather than becoming an empty slice. Field 3 fills the
                // third slot and field 4 the int, even though the if chain tests them in a
                // different order.
                parcel.setDataPosition(tripleStart); return zzai.CREATOR.createFromParcel(parcel);
            case 10:
                int arraysEnd = SafeParcelReader.validateObjectHeader(parcel);
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < arraysEnd) {
                    int arraysHeader = parcel.readInt();
                    char arraysField = (char) arraysHeader;
                    if (arraysField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, arraysHeader);
                    } else {
                        // A size of zero marks a null list, so nothing more is read for this
                        // field.
                        int arraysSize = SafeParcelReader.readSize(parcel, arraysHeader);
                        int dataPosition = parcel.dataPosition();
                        if (arraysSize == 0) {
                            byteArrays = null;
                        } else {
                            // The element count comes from the parcel itself. A negative count
                            // throws NegativeArraySizeException when the array is created.
                            int count = parcel.readInt();
                            byte[][] arrays = new byte[count][];
                            for (int i = 0; i < count; i++) {
                                arrays[i] = parcel.createByteArray();
                            }
                            // Moving the position to start plus size resumes reading at the end of
                            // this field, whatever the element reads consumed. Any padding or
                            // trailing bytes inside the field are passed over.
                            parcel.setDataPosition(dataPosition + arraysSize);
                            byteArrays = arrays;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, arraysEnd);
                return new zzal(byteArrays);
            case 11:
                int requestStart = parcel.dataPosition();
                int requestEnd = SafeParcelReader.validateObjectHeader(parcel);
                Double doubleData = null;
                PublicKeyCredentialRpEntity namedStrings = null;
                PublicKeyCredentialUserEntity extraInfo = null;
                byte[] requestBytes = null;
                ArrayList identifierEntries = null;
                ArrayList transportKeyInfos = null;
                ResultReceiver resultReceiver = null;
                Integer requestInteger = null;
                TokenBinding stringPair = null;
                AuthenticationExtensions fullRecord = null;
                String requestString = null;
                String requestText = null;
                AuthenticatorSelectionCriteria extension = null;
                // Field 1 has no case here, so it is skipped like an unknown tag. The constructor
                // arguments follow field numbers 2 to 14 in order.
                while (parcel.dataPosition() < requestEnd) {
                    int requestHeader = parcel.readInt();
                    switch ((char) requestHeader) {
                        case 2:
                            namedStrings = (PublicKeyCredentialRpEntity) SafeParcelReader.createParcelable(parcel, requestHeader, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            extraInfo = (PublicKeyCredentialUserEntity) SafeParcelReader.createParcelable(parcel, requestHeader, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            requestBytes = SafeParcelReader.createByteArray(parcel, requestHeader);
                            break;
                        case 5:
                            identifierEntries = SafeParcelReader.createTypedList(parcel, requestHeader, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            // A zero size means the optional Double was written as null.
                            int doubleSize = SafeParcelReader.readSize(parcel, requestHeader);
                            if (doubleSize != 0) {
                                // A present double must take exactly 8 bytes before it is read.
                                doubleData = Double.valueOf(parcel.readDouble());
                                break;
                            } else {
                                doubleData = null;
                                break;
                            }
                        case 7:
                            transportKeyInfos = SafeParcelReader.createTypedList(parcel, requestHeader, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\b':
                            extension = (AuthenticatorSelectionCriteria) SafeParcelReader.createParcelable(parcel, requestHeader, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case '\t':
                            requestInteger = SafeParcelReader.readIntegerObject(parcel, requestHeader);
                            break;
                        case '\n':
                            stringPair = (TokenBinding) SafeParcelReader.createParcelable(parcel, requestHeader, TokenBinding.CREATOR);
                            break;
                        case 11:
                            requestString = SafeParcelReader.createString(parcel, requestHeader);
                            break;
                        case '\f':
                            fullRecord = (AuthenticationExtensions) SafeParcelReader.createParcelable(parcel, requestHeader, AuthenticationExtensions.CREATOR);
                            break;
                        case '\r':
                            requestText = SafeParcelReader.createString(parcel, requestHeader);
                            break;
                        case 14:
                            resultReceiver = (ResultReceiver) SafeParcelReader.createParcelable(parcel, requestHeader, ResultReceiver.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, requestHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, requestEnd);
                // Argument order must match the CompositeRequest constructor. Reordering the cases
                // above does not change it.
                parcel.setDataPosition(requestStart); return PublicKeyCredentialCreationOptions.CREATOR.createFromParcel(parcel);
            case 12:
                int responseStart = parcel.dataPosition();
                int responseEnd = SafeParcelReader.validateObjectHeader(parcel);
                String responseFirst = null;
                String responseSecond = null;
                byte[] responseBytes = null;
                AuthenticatorAttestationResponse config = null;
                AuthenticatorAssertionResponse timing = null;
                AuthenticatorErrorResponse options = null;
                AuthenticationExtensionsClientOutputs responseSet = null;
                String responseLast = null;
                while (parcel.dataPosition() < responseEnd) {
                    int responseHeader = parcel.readInt();
                    switch ((char) responseHeader) {
                        case 1:
                            responseFirst = SafeParcelReader.createString(parcel, responseHeader);
                            break;
                        case 2:
                            responseSecond = SafeParcelReader.createString(parcel, responseHeader);
                            break;
                        case 3:
                            responseBytes = SafeParcelReader.createByteArray(parcel, responseHeader);
                            break;
                        case 4:
                            config = (AuthenticatorAttestationResponse) SafeParcelReader.createParcelable(parcel, responseHeader, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            timing = (AuthenticatorAssertionResponse) SafeParcelReader.createParcelable(parcel, responseHeader, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            options = (AuthenticatorErrorResponse) SafeParcelReader.createParcelable(parcel, responseHeader, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            responseSet = (AuthenticationExtensionsClientOutputs) SafeParcelReader.createParcelable(parcel, responseHeader, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case '\b':
                            responseLast = SafeParcelReader.createString(parcel, responseHeader);
                            break;
                        case '\t':
                            // Field 9 is read and thrown away. This moves the position past it,
                            // and the value is not kept.
                            SafeParcelReader.createString(parcel, responseHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, responseHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, responseEnd);
                // There is no slot for field 9 here, only fields 1 to 8.
                parcel.setDataPosition(responseStart); return PublicKeyCredential.CREATOR.createFromParcel(parcel);
            case 13:
                int transportKeyEnd = SafeParcelReader.validateObjectHeader(parcel);
                String transportKeyText = null;
                byte[] transportKeyBytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < transportKeyEnd) {
                    int transportKeyHeader = parcel.readInt();
                    char transportKeyField = (char) transportKeyHeader;
                    if (transportKeyField == 2) {
                        transportKeyText = SafeParcelReader.createString(parcel, transportKeyHeader);
                    } else if (transportKeyField == 3) {
                        transportKeyBytes = SafeParcelReader.createByteArray(parcel, transportKeyHeader);
                    } else if (transportKeyField != 4) {
                        SafeParcelReader.skipUnknownField(parcel, transportKeyHeader);
                    } else {
                        // Each element is built through Transport's own CREATOR, which is this
                        // class used with type 1. A transport name that fails to parse becomes a
                        // null entry in the list.
                        transports = SafeParcelReader.createTypedList(parcel, transportKeyHeader, Transport.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, transportKeyEnd);
                // Field 1 has no case here, so it is skipped.
                return new PublicKeyCredentialDescriptor(transportKeyText, transportKeyBytes, transports);
            case 14:
                int entryEnd = SafeParcelReader.validateObjectHeader(parcel);
                String entryText = null;
                Integer entryNumber = null;
                while (parcel.dataPosition() < entryEnd) {
                    int entryHeader = parcel.readInt();
                    char entryField = (char) entryHeader;
                    if (entryField == 2) {
                        entryText = SafeParcelReader.createString(parcel, entryHeader);
                    } else if (entryField != 3) {
                        SafeParcelReader.skipUnknownField(parcel, entryHeader);
                    } else {
                        // Kept as an Integer so that a missing number stays null instead of 0.
                        entryNumber = SafeParcelReader.readIntegerObject(parcel, entryHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, entryEnd);
                return new PublicKeyCredentialParameters(entryText, entryNumber);
            case 15:
                int namedEnd = SafeParcelReader.validateObjectHeader(parcel);
                String namedFirst = null;
                String namedSecond = null;
                String namedThird = null;
                while (parcel.dataPosition() < namedEnd) {
                    int namedHeader = parcel.readInt();
                    char namedField = (char) namedHeader;
                    if (namedField != 2) {
                        if (namedField != 3) {
                            if (namedField != 4) {
                                SafeParcelReader.skipUnknownField(parcel, namedHeader);
                            } else {
                                namedThird = SafeParcelReader.createString(parcel, namedHeader);
                            }
                        } else {
                            namedSecond = SafeParcelReader.createString(parcel, namedHeader);
                        }
                    } else {
                        namedFirst = SafeParcelReader.createString(parcel, namedHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, namedEnd);
                // Fields 2, 3 and 4 map to the first, second and third strings in turn. Field 1 is
                // skipped.
                return new PublicKeyCredentialRpEntity(namedFirst, namedSecond, namedThird);
            case 16:
                String versionName = parcel.readString();
                try {
                    // An unparsable version is logged and null is returned.
                    return ProtocolVersion.fromString(versionName);
                } catch (ProtocolVersion.UnsupportedProtocolException e) {
                    Log.e("ParcelCreator", "Unsupported value", e);
                    return null;
                }
            case 17:
                int extraEnd = SafeParcelReader.validateObjectHeader(parcel);
                byte[] extraBytes = null;
                String extraFirst = null;
                String extraSecond = null;
                String extraThird = null;
                while (parcel.dataPosition() < extraEnd) {
                    int extraHeader = parcel.readInt();
                    char extraField = (char) extraHeader;
                    if (extraField == 2) {
                        extraBytes = SafeParcelReader.createByteArray(parcel, extraHeader);
                    } else if (extraField == 3) {
                        extraFirst = SafeParcelReader.createString(parcel, extraHeader);
                    } else if (extraField == 4) {
                        extraSecond = SafeParcelReader.createString(parcel, extraHeader);
                    } else if (extraField != 5) {
                        SafeParcelReader.skipUnknownField(parcel, extraHeader);
                    } else {
                        extraThird = SafeParcelReader.createString(parcel, extraHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, extraEnd);
                return new PublicKeyCredentialUserEntity(extraBytes, extraFirst, extraSecond, extraThird);
            case 18:
                String algorithmName = parcel.readString();
                // A null string is turned into an empty string before parsing, so
                // AlgorithmId.parse never receives null. Any result then depends on how parse
                // handles the empty string.
                if (algorithmName == null) {
                    algorithmName = "";
                }
                try {
                    return ResidentKeyRequirement.fromString(algorithmName);
                } catch (ResidentKeyRequirement.UnsupportedResidentKeyRequirementException e) {
                    Log.e("ParcelCreator", "Unsupported value", e);
                    return null;
                }
            case 19:
                int challengeStart = parcel.dataPosition();
                int challengeEnd = SafeParcelReader.validateObjectHeader(parcel);
                String challenge = null;
                while (parcel.dataPosition() < challengeEnd) {
                    int challengeHeader = parcel.readInt();
                    char challengeField = (char) challengeHeader;
                    if (challengeField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, challengeHeader);
                    } else {
                        challenge = SafeParcelReader.createString(parcel, challengeHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, challengeEnd);
                parcel.setDataPosition(challengeStart); return zzax.CREATOR.createFromParcel(parcel);
            case 20:
                String attestationName = parcel.readString();
                try {
                    // An unparsable name gives null after logging.
                    return AttestationConveyancePreference.fromString(attestationName);
                } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
                    Log.e("ParcelCreator", "Unsupported value", e);
                    return null;
                }
            case 21:
                int pairStart = parcel.dataPosition();
                int pairEnd = SafeParcelReader.validateObjectHeader(parcel);
                String pairFirst = null;
                String pairSecond = null;
                while (parcel.dataPosition() < pairEnd) {
                    int pairHeader = parcel.readInt();
                    char pairField = (char) pairHeader;
                    if (pairField != 2) {
                        if (pairField != 3) {
                            SafeParcelReader.skipUnknownField(parcel, pairHeader);
                        } else {
                            pairSecond = SafeParcelReader.createString(parcel, pairHeader);
                        }
                    } else {
                        pairFirst = SafeParcelReader.createString(parcel, pairHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pairEnd);
                parcel.setDataPosition(pairStart); return TokenBinding.CREATOR.createFromParcel(parcel);
            case 22:
                String schemeName = parcel.readString();
                try {
                    // Same pattern: a parse failure is logged and the branch returns null.
                    return TokenBinding.TokenBindingStatus.fromString(schemeName);
                } catch (TokenBinding.UnsupportedTokenBindingStatusException e) {
                    Log.e("ParcelCreator", "Unsupported value", e);
                    return null;
                }
            case 23:
                int optionEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean optionData = false;
                while (parcel.dataPosition() < optionEnd) {
                    int optionHeader = parcel.readInt();
                    char optionField = (char) optionHeader;
                    if (optionField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, optionHeader);
                    } else {
                        optionData = SafeParcelReader.readBoolean(parcel, optionHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, optionEnd);
                return new UserVerificationMethodExtension(optionData);
            case 24:
                String formatName = parcel.readString();
                try {
                    // Same pattern: a parse failure is logged and the branch returns null.
                    return UserVerificationRequirement.fromString(formatName);
                } catch (zzbd e) {
                    Log.e("ParcelCreator", "Unsupported value", e);
                    return null;
                }
            case 25:
                int itemsStart = parcel.dataPosition();
                int itemsEnd = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < itemsEnd) {
                    int itemsHeader = parcel.readInt();
                    char itemsField = (char) itemsHeader;
                    if (itemsField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, itemsHeader);
                    } else {
                        // Each element is read through ShortTriple's CREATOR, which is this class
                        // used with type 26.
                        items = SafeParcelReader.createTypedList(parcel, itemsHeader, UvmEntry.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, itemsEnd);
                parcel.setDataPosition(itemsStart); return UvmEntries.CREATOR.createFromParcel(parcel);
            case 26:
                int shortsStart = parcel.dataPosition();
                int shortsEnd = SafeParcelReader.validateObjectHeader(parcel);
                int shortsInt = 0;
                short firstShort = 0;
                short secondShort = 0;
                while (parcel.dataPosition() < shortsEnd) {
                    int shortsHeader = parcel.readInt();
                    char shortsField = (char) shortsHeader;
                    if (shortsField == 1) {
                        shortsInt = SafeParcelReader.readInt(parcel, shortsHeader);
                    } else if (shortsField == 2) {
                        // A short is stored in a 4-byte int slot, and its size is checked before
                        // the read.
                        // The cast keeps the low 16 bits. For example, 70000 becomes 4464 (70000 -
                        // 65536), and 40000 becomes -25536.
                        firstShort = (short) parcel.readInt();
                    } else if (shortsField != 3) {
                        SafeParcelReader.skipUnknownField(parcel, shortsHeader);
                    } else {
                        secondShort = (short) parcel.readInt();
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, shortsEnd);
                parcel.setDataPosition(shortsStart); return UvmEntry.CREATOR.createFromParcel(parcel);
            case 27:
                int setStart = parcel.dataPosition();
                int setEnd = SafeParcelReader.validateObjectHeader(parcel);
                UvmEntries itemList = null;
                zzf channelInfo = null;
                AuthenticationExtensionsCredPropsOutputs flagBox = null;
                zzh keyInfo = null;
                String setText = null;
                while (parcel.dataPosition() < setEnd) {
                    int setHeader = parcel.readInt();
                    char setField = (char) setHeader;
                    if (setField == 1) {
                        // Items are read through ItemList's CREATOR, which is type 25 of this
                        // class.
                        itemList = (UvmEntries) SafeParcelReader.createParcelable(parcel, setHeader, UvmEntries.CREATOR);
                    } else if (setField == 2) {
                        channelInfo = (zzf) SafeParcelReader.createParcelable(parcel, setHeader, zzf.CREATOR);
                    } else if (setField == 3) {
                        // Field 3 uses FlagBox's CREATOR, which is the default branch of this
                        // class.
                        flagBox = (AuthenticationExtensionsCredPropsOutputs) SafeParcelReader.createParcelable(parcel, setHeader, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    } else if (setField == 4) {
                        keyInfo = (zzh) SafeParcelReader.createParcelable(parcel, setHeader, zzh.CREATOR);
                    } else if (setField != 5) {
                        SafeParcelReader.skipUnknownField(parcel, setHeader);
                    } else {
                        setText = SafeParcelReader.createString(parcel, setHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, setEnd);
                parcel.setDataPosition(setStart); return AuthenticationExtensionsClientOutputs.CREATOR.createFromParcel(parcel);
            case 28:
                int recordStart = parcel.dataPosition();
                int recordEnd = SafeParcelReader.validateObjectHeader(parcel);
                FidoAppIdExtension extraData = null;
                zzs serviceConfig = null;
                UserVerificationMethodExtension booleanOption = null;
                zzz booleanValue = null;
                zzab longValue = null;
                zzad booleanFlag = null;
                zzu serviceInfo = null;
                zzag stringValue = null;
                GoogleThirdPartyPaymentExtension booleanSetting = null;
                zzal byteArrayList = null;
                zzax challengeValue = null;
                zzai byteArrayTriple = null;
                // Field 1 has no case here and is skipped. Fields 2 to 13 each hold a nested
                // parcelable read through its own CREATOR.
                while (parcel.dataPosition() < recordEnd) {
                    int recordHeader = parcel.readInt();
                    switch ((char) recordHeader) {
                        case 2:
                            extraData = (FidoAppIdExtension) SafeParcelReader.createParcelable(parcel, recordHeader, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            serviceConfig = (zzs) SafeParcelReader.createParcelable(parcel, recordHeader, zzs.CREATOR);
                            break;
                        case 4:
                            booleanOption = (UserVerificationMethodExtension) SafeParcelReader.createParcelable(parcel, recordHeader, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            booleanValue = (zzz) SafeParcelReader.createParcelable(parcel, recordHeader, zzz.CREATOR);
                            break;
                        case 6:
                            longValue = (zzab) SafeParcelReader.createParcelable(parcel, recordHeader, zzab.CREATOR);
                            break;
                        case 7:
                            booleanFlag = (zzad) SafeParcelReader.createParcelable(parcel, recordHeader, zzad.CREATOR);
                            break;
                        case '\b':
                            serviceInfo = (zzu) SafeParcelReader.createParcelable(parcel, recordHeader, zzu.CREATOR);
                            break;
                        case '\t':
                            stringValue = (zzag) SafeParcelReader.createParcelable(parcel, recordHeader, zzag.CREATOR);
                            break;
                        case '\n':
                            booleanSetting = (GoogleThirdPartyPaymentExtension) SafeParcelReader.createParcelable(parcel, recordHeader, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            byteArrayList = (zzal) SafeParcelReader.createParcelable(parcel, recordHeader, zzal.CREATOR);
                            break;
                        case '\f':
                            challengeValue = (zzax) SafeParcelReader.createParcelable(parcel, recordHeader, zzax.CREATOR);
                            break;
                        case '\r':
                            byteArrayTriple = (zzai) SafeParcelReader.createParcelable(parcel, recordHeader, zzai.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, recordHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, recordEnd);
                // Argument order follows field numbers 2 to 13.
                parcel.setDataPosition(recordStart); return AuthenticationExtensions.CREATOR.createFromParcel(parcel);
            // This branch also catches every type number not listed above, not just the one meant
            // for FlagBox.
            default:
                int boxEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean boxData = false;
                while (parcel.dataPosition() < boxEnd) {
                    int boxHeader = parcel.readInt();
                    char boxField = (char) boxHeader;
                    if (boxField != 1) {
                        SafeParcelReader.skipUnknownField(parcel, boxHeader);
                    } else {
                        boxData = SafeParcelReader.readBoolean(parcel, boxHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, boxEnd);
                return new AuthenticationExtensionsCredPropsOutputs(boxData);
        }
    }

    /**
     * Must return an array of the same class that createFromParcel builds for this type. Otherwise
     * casts of the array elsewhere can fail at runtime.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new RemoteMessage[size];
            case 1:
                return new Transport[size];
            case 2:
                return new ResultWrapper[size];
            case 3:
                return new Attachment[size];
            case 4:
                return new zzz[size];
            case 5:
                return new zzab[size];
            case 6:
                return new zzad[size];
            case 7:
                return new GoogleThirdPartyPaymentExtension[size];
            case 8:
                return new zzag[size];
            case 9:
                return new zzai[size];
            case 10:
                return new zzal[size];
            case 11:
                return new PublicKeyCredentialCreationOptions[size];
            case 12:
                return new PublicKeyCredential[size];
            case 13:
                return new PublicKeyCredentialDescriptor[size];
            case 14:
                return new PublicKeyCredentialParameters[size];
            case 15:
                return new PublicKeyCredentialRpEntity[size];
            case 16:
                return new ProtocolVersion[size];
            case 17:
                return new PublicKeyCredentialUserEntity[size];
            case 18:
                return new ResidentKeyRequirement[size];
            case 19:
                return new zzax[size];
            case 20:
                return new AttestationConveyancePreference[size];
            case 21:
                return new TokenBinding[size];
            case 22:
                return new TokenBinding.TokenBindingStatus[size];
            case 23:
                return new UserVerificationMethodExtension[size];
            case 24:
                return new UserVerificationRequirement[size];
            case 25:
                return new UvmEntries[size];
            case 26:
                return new UvmEntry[size];
            case 27:
                return new AuthenticationExtensionsClientOutputs[size];
            case 28:
                return new AuthenticationExtensions[size];
            // Matches the default branch of createFromParcel, so unknown type numbers give FlagBox
            // arrays here as well.
            default:
                return new AuthenticationExtensionsCredPropsOutputs[size];
        }
    }
}
