/*
 * Declares, at compile time, the method signatures that the ECS type offers. Each name, such as
 * Connect, CreateApplication, Login, CreateConversation, GetMessages or RequestActivationCode, is
 * paired with its parameter types, parameter names, default values and result type. Class
 * initialization creates the single instance, and its field initializer runs the static builder
 * once. The 22 descriptors are kept in an immutable list that getPermanentMetaMethods hands out on
 * every call, while owner() reports the type they all share. The owner field is declared before
 * the instance field because building the list reads it.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.ecs.common.EcsAppParamsType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsConversationType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsIbKeysType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsMessageType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsType;
import com.e1c.g5rt.appliedobjects.security.common.SecureConnectionParamsType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.DurationG5Type;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.base.UuidG5Type;
import com.e1c.g5rt.types.collections.ArrayG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.google.common.collect.ImmutableList;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.threeten.bp.Duration;

/**
 * Мета-объект времени компиляции для типа {@link EcsType}.
 */
public final class EcsCtMetaObject extends CompileMetaObjectBase {

  /**
   * Type passed as the owner of every descriptor built below and returned by owner().
   * createMethodsList reads it while INSTANCE is being constructed, so declaration order matters.
   * EcsType.INSTANCE is not a compile-time constant, so this field is assigned in textual order
   * during class initialization. If this line moved below INSTANCE, the builder would read null
   * and all 22 descriptors would get a null owner. Every meth call refers to this one field, so
   * changing its value moves all entries to another owner together.
   */
  public static final G5TypeSpec OWNER = EcsType.INSTANCE;

  /**
   * Sole instance of the class; the private constructor keeps any other from being made. Creating
   * it during class initialization runs the methods field initializer, so the whole descriptor
   * list exists as soon as the class is initialized, before anyone asks for it. If a meth, typeSet
   * or specialize call threw while building, the exception would surface as
   * ExceptionInInitializerError at first use of the class. Later uses would then fail with
   * NoClassDefFoundError rather than retrying the build.
   */
  public static final EcsCtMetaObject INSTANCE = new EcsCtMetaObject();

  /**
   * Descriptors built by createMethodsList when the object is created; with INSTANCE as the only
   * object, the list is built once per class load and keeps the order of the add calls. The first
   * two entries share the Connect Term and differ in their parameters. One takes five:
   * ServerAddress, three key-store strings defaulting to empty strings, and Timeout. The other
   * takes three, with a SecureConnectionParamsType in the middle whose default slot holds null.
   * Both, like ConnectWithoutCertificateCheck, default the address to
   * IEcsBslInterface.DEFAULT_URI.
   */
  private final List<ICompileTimeMetaMethod> methods = createMethodsList();

  /**
   * Private and empty so that INSTANCE stays the only object of this class. Java runs the field
   * initializer for methods before this body, so the list is already complete here and code added
   * to the body can read it. A call to getPermanentMetaMethods made from the superclass
   * constructor would instead get null, because subclass fields are assigned only after the
   * superclass constructor returns.
   */
  private EcsCtMetaObject() {
  }

  /**
   * Builds one descriptor per entry through CompileTimeMetaMethods.meth and returns them as an
   * ImmutableList. In the long form, the arguments after the owner, the Term with its English and
   * Russian names, and a null are: the result type set, which is null for both Connect entries,
   * ConnectWithoutCertificateCheck, EditConversation, DeleteMessage and SetLastReadMessage; the
   * parameter type sets; the English and Russian parameter names; the default values; one empty
   * set per parameter; and a final empty set. These arrays are positional, so index i of each
   * describes the same parameter and they keep equal lengths. Disconnect uses the four-argument
   * form.
   */
  private static List<ICompileTimeMetaMethod> createMethodsList() {
    // Expected size 22 equals the number of add calls below. It only pre-sizes the builder, so a
    // 23rd entry would still be accepted, but keeping the hint equal to the count avoids regrowth.
    // Worked entry, GetUnreadConversations: index 0 is Visible, typed Boolean or Undefined,
    // defaulting to UndefinedG5Type.VALUE_INSTANCE. Index 1 is ConversationsLimit, a Number
    // defaulting to BigDecimal.valueOf(DEFAULT_LIMIT), the form every Number default here takes.
    // Index 2 is Timeout, a Duration of DEFAULT_TIMEOUT_S seconds. The result is an array of Uuid.
    // Only AwaitNewMessages defaults its Timeout to DEFAULT_AWAIT_S seconds instead.
    return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(22)
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("Connect", "Подключиться"),
        null,
        null,
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ServerAddress", "АдресСервера"},
          {"KeyStoreFilePath", "ФайлХранилища"},
          {"KeyStorePassword", "ПарольХранилища"},
          {"KeyPassword", "ПарольКлюча"},
          {"Timeout", "Таймаут"}},
        new Object[]{IEcsBslInterface.DEFAULT_URI, "", "", "", Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
          Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("Connect", "Подключиться"),
        null,
        null,
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{SecureConnectionParamsType.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ServerAddress", "АдресСервера"},
          {"ConnectionParameters", "ПараметрыСоединения"},
          {"Timeout", "Таймаут"}},
        new Object[]{IEcsBslInterface.DEFAULT_URI, null, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("ConnectWithoutCertificateCheck", "ПодключитьсяБезПроверкиСертификата"),
        null,
        null,
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ServerAddress", "АдресСервера"},
          {"Timeout", "Таймаут"}},
        new Object[]{IEcsBslInterface.DEFAULT_URI, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("Disconnect", "Отключиться"),
        null,
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("CreateApplication", "СоздатьПриложение"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{EcsAppParamsType.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{EcsIbKeysType.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ApplicationKeys", "КлючиПриложения"},
          {"ApplicationUserId", "ИдПользователяПриложения"},
          {"ApplicationUserName", "ИмяПользователяПриложения"},
          {"ApplicationUserFullName", "ПолноеИмяПользователяПриложения"},
          {"ActivationCode", "КодАктивации"},
          {"Email", "АдресЭлектроннойПочты"},
          {"ApplicationName", "ИмяПриложения"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, null, null, null, null, null, null, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
          Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("UpdateApplication", "ОбновитьПриложение"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{EcsAppParamsType.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{EcsIbKeysType.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ApplicationId", "ИдПриложения"},
          {"ApplicationKeys", "КлючиПриложения"},
          {"ApplicationUserId", "ИдПользователяПриложения"},
          {"ApplicationUserName", "ИмяПользователяПриложения"},
          {"ApplicationUserFullName", "ПолноеИмяПользователяПриложения"},
          {"ActivationCode", "КодАктивации"},
          {"Email", "АдресЭлектроннойПочты"},
          {"ApplicationName", "ИмяПриложения"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, null, null, null, null, null, null, null,
          Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
          Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
          Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("Login", "Войти"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{EcsIbKeysType.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{EcsAppParamsType.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{BooleanG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ApplicationKeys", "КлючиПриложения"},
          {"ApplicationUserId", "ИдПользователяПриложения"},
          {"ApplicationUserName", "ИмяПользователяПриложения"},
          {"ApplicationUserFullName", "ПолноеИмяПользователяПриложения"},
          {"ApplicationParameters", "ПараметрыПриложения"},
          {"IsPrivileged", "ПривилегированныйРежим"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, null, null, null, null, false, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
          Collections.emptySet(), Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("CreateConversation", "СоздатьОбсуждение"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{ReadableArrayG5Type.INSTANCE.specialize(
            new Set[]{G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE})})}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{BooleanG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"Members", "Участники"},
          {"Title", "Название"},
          {"Key", "Ключ"},
          {"IsVisible", "Видимость"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, null, "", true, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
          Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("CreatePrivateConversation", "СоздатьЛичноеОбсуждение"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE, UndefinedG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"Member", "Участник"},
          {"SecondMember", "ВторойУчастник"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, UndefinedG5Type.VALUE_INSTANCE, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("EditConversation", "РедактироватьОбсуждение"),
        null,
        null,
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{ReadableArrayG5Type.INSTANCE.specialize(
            new Set[]{G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE})})}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ConversationId", "ИдОбсуждения"},
          {"Members", "Участники"},
          {"Title", "Название"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, null, null, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("GetConversation", "ПолучитьОбсуждение"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{EcsConversationType.INSTANCE, UndefinedG5Type.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE, StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ConversationId", "ИдОбсуждения"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("GetConversations", "ПолучитьОбсуждения"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{ArrayG5Type.INSTANCE.specialize(
          new Set[]{G5TypeSet.typeSet(new IG5Type[]{EcsConversationType.INSTANCE})})}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{ReadableArrayG5Type.INSTANCE.specialize(
            new Set[]{G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE})})}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ConversationsIds", "ИдОбсуждений"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("GetUnreadConversations", "ПолучитьНепрочитанныеОбсуждения"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{ArrayG5Type.INSTANCE.specialize(
          new Set[]{G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE})})}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{BooleanG5Type.INSTANCE, UndefinedG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{NumberG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"Visible", "Видимые"},
          {"ConversationsLimit", "ЛимитОбсуждений"},
          {"Timeout", "Таймаут"}},
        new Object[]{UndefinedG5Type.VALUE_INSTANCE, BigDecimal.valueOf(IEcsBslInterface.DEFAULT_LIMIT),
          Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("GetUnreadMessages", "ПолучитьНепрочитанныеСообщения"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{ArrayG5Type.INSTANCE.specialize(
          new Set[]{G5TypeSet.typeSet(new IG5Type[]{EcsMessageType.INSTANCE})})}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{NumberG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ConversationId", "ИдОбсуждения"},
          {"MessagesLimit", "ЛимитСообщений"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, BigDecimal.valueOf(IEcsBslInterface.DEFAULT_LIMIT),
          Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("AwaitNewMessages", "ОжидатьНовыеСообщения"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{ArrayG5Type.INSTANCE.specialize(
          new Set[]{G5TypeSet.typeSet(new IG5Type[]{EcsMessageType.INSTANCE})})}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"Timeout", "Таймаут"}},
        new Object[]{Duration.ofSeconds(IEcsBslInterface.DEFAULT_AWAIT_S)},
        new Set[]{Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("GetMessage", "ПолучитьСообщение"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{EcsMessageType.INSTANCE, UndefinedG5Type.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"MessageId", "ИдСообщения"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("GetMessages", "ПолучитьСообщения"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{ArrayG5Type.INSTANCE.specialize(
          new Set[]{G5TypeSet.typeSet(new IG5Type[]{EcsMessageType.INSTANCE})})}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{NumberG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE, UndefinedG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ConversationId", "ИдОбсуждения"},
          {"MessagesLimit", "ЛимитСообщений"},
          {"InitialMessage", "НачальноеСообщение"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, BigDecimal.valueOf(IEcsBslInterface.DEFAULT_LIMIT), UndefinedG5Type.VALUE_INSTANCE,
          Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("CreateMessage", "СоздатьСообщение"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE, UndefinedG5Type.INSTANCE,
            ReadableArrayG5Type.INSTANCE.specialize(new Set[]{G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE})})}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ConversationId", "ИдОбсуждения"},
          {"Recipients", "Получатели"},
          {"MessageText", "ТекстСообщения"},
          {"Data", "Данные"},
          {"DataType", "ТипДанных"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, UndefinedG5Type.VALUE_INSTANCE, "", "", "",
          Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
          Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("EditMessage", "РедактироватьСообщение"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{EcsMessageType.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE, UndefinedG5Type.INSTANCE,
            ReadableArrayG5Type.INSTANCE.specialize(new Set[]{G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE})})}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"MessageId", "ИдСообщения"},
          {"Recipients", "Получатели"},
          {"MessageText", "ТекстСообщения"},
          {"Data", "Данные"},
          {"DataType", "ТипДанных"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, UndefinedG5Type.VALUE_INSTANCE, UndefinedG5Type.VALUE_INSTANCE, UndefinedG5Type.VALUE_INSTANCE,
          UndefinedG5Type.VALUE_INSTANCE, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
          Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("DeleteMessage", "УдалитьСообщение"),
        null,
        null,
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"MessageId", "ИдСообщения"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("SetLastReadMessage", "УстановитьПоследнееПрочитанноеСообщение"),
        null,
        null,
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{UuidG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"ConversationId", "ИдОбсуждения"},
          {"MessageId", "ИдСообщения"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, null, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .add(CompileTimeMetaMethods.meth(
        OWNER,
        Term.term("RequestActivationCode", "ЗапроситьКодАктивации"),
        null,
        G5TypeSet.typeSet(new IG5Type[]{BooleanG5Type.INSTANCE}),
        new Collection[]{
          G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}),
          G5TypeSet.typeSet(new IG5Type[]{DurationG5Type.INSTANCE})},
        new String[][]{
          {"Identifier", "Ид"},
          {"Timeout", "Таймаут"}},
        new Object[]{null, Duration.ofSeconds(IEcsBslInterface.DEFAULT_TIMEOUT_S)},
        new Set[]{Collections.emptySet(), Collections.emptySet()},
        Collections.emptySet()))
      .build();
  }

  /**
   * Each parameter whose type set includes Undefined defaults to UndefinedG5Type.VALUE_INSTANCE:
   * Visible of GetUnreadConversations, SecondMember of CreatePrivateConversation, InitialMessage
   * of GetMessages, and Recipients of CreateMessage and EditMessage, which also accepts a readable
   * array of Uuid. CreateMessage types MessageText, Data and DataType as String with empty-string
   * defaults, while EditMessage adds Undefined to them and defaults them to Undefined. Each input
   * list is ReadableArrayG5Type specialized to Uuid, each list result is ArrayG5Type, and
   * GetConversation and GetMessage return their object or Undefined.
   */
  @Override
  public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
    // Returns the same list object on each call, without copying. As an ImmutableList it throws
    // UnsupportedOperationException on add, remove or set, so no caller can change what another
    // sees. Among its entries, UpdateApplication repeats the eight CreateApplication parameters
    // behind a leading ApplicationId Uuid, and both give EcsAppParamsType as their result. Login
    // also takes the application keys and user fields, defaults IsPrivileged to false and gives a
    // Uuid result. CreateConversation defaults Key to an empty string and IsVisible to true.
    return methods;
  }

  /**
   * Reports the owning type, which is EcsType.INSTANCE through OWNER. It returns the static field
   * rather than state of the object, so the answer is identical for any reference to this class.
   * It is the same value that createMethodsList passed as the owner of each of the 22 descriptors,
   * so a descriptor's owner and this result agree by construction.
   */
  public G5TypeSpec owner() {
    // OWNER is assigned before INSTANCE is created, so even a call made while INSTANCE is still
    // being constructed gets EcsType.INSTANCE rather than null.
    return OWNER;
  }
}
