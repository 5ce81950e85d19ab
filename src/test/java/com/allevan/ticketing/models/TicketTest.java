/*
 * Checks that a ticket built from the first member's first ticket in the example data writes its
 * start as a bare instant and reads it back in the zone that TimeZoneProvider gives. The test
 * binds Json.Default and a fixed Tokyo TimeZoneProvider into a ServiceContainer. It then makes
 * AppComponent's graph a proxy that forwards every LocaleSettings call to that container, so
 * lookups made while encoding and decoding reach these two bindings.
 */
package com.allevan.ticketing.models;

import static org.junit.Assert.assertEquals;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.timezone.TimeZoneProvider;

import com.allevan.ticketing.providers.calrerel.data.CalrerelFetchedTickets;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

import locale.LocaleSettings;

import model.SerializableModel;

import org.junit.Test;

public class TicketTest {
    @Test
    public void aFetchedTicketsStartIsStoredAsItsInstantAndReadBackInTheProvidersZone() throws Exception {
        ServiceContainer container = new ServiceContainer();
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        TimeZoneProvider tokyo = () -> ZoneId.of("Asia/Tokyo");
        container.bind(Reflection.getOrCreateKotlinClass(TimeZoneProvider.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> tokyo);
        // Method.invoke runs the called LocaleSettings method on the container, which needs the
        // container to be a LocaleSettings instance; otherwise every forwarded call throws
        // IllegalArgumentException.
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        // the backend stand-in answers a member's tickets in the shape of its tickets.json
        String data = new String(Files.readAllBytes(Paths.get("stubs/example-data/tickets.json")), StandardCharsets.UTF_8);
        // Walks members[0].tickets with casts, so a change in the file's shape fails here with a
        // ClassCastException or an index error.
        JsonObject member = (JsonObject) ((JsonArray) ((JsonObject) Json.Default.parseToJsonElement(data)).get("members")).get(0);
        // Only the member's tickets array goes into a fresh object, because Json.Default rejects
        // unknown keys and any other key of the member would make decoding fail.
        CalrerelFetchedTickets fetched = Json.Default.decodeFromJsonElement(CalrerelFetchedTickets.Companion.serializer(),
                new JsonObject(Map.of("tickets", member.get("tickets"))));
        CalrerelFetchedTickets.Ticket first = fetched.getTickets().get(0);
        // ISO_OFFSET_DATE_TIME needs an explicit offset in the fetched date, so a date string
        // without one throws DateTimeParseException before any serialization is tested.
        Ticket ticket = new Ticket(first.getName(), first.getId(), ZonedDateTime.parse(first.getDate(), DateTimeFormatter.ISO_OFFSET_DATE_TIME));

        String json = ticket.toJson();
        Ticket back = SerializableModel.Companion.decode(Ticket.Companion.serializer(), json);

        // 2026-07-03T18:00+02:00 is written as epoch milliseconds, without its offset
        assertEquals("{\"primaryTitle\":\"Weekend pass\",\"primarySubtitle\":null,\"qrCode\":\"T-1001\",\"secondaryTitle\":null,\"startDate\":1783094400000}", json);
        // This is the same instant seen from +09:00: 18:00 at +02:00 is 16:00 UTC, which is 01:00
        // the next day in Tokyo. ZonedDateTime.equals also compares zones, so the decoded value
        // must carry the Asia/Tokyo region and not just a +09:00 offset.
        assertEquals(ZonedDateTime.parse("2026-07-04T01:00+09:00[Asia/Tokyo]"), back.getStartDate());
    }
}
