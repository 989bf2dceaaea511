// Seed data of the stand-ins for the other systems' remote services (helper, not a stand-in itself).
package cn.fenvilin.leke.stubs.remote;

import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.model.user.Checker;
import cn.fenvilin.leke.model.user.HeaderTeacher;
import cn.fenvilin.leke.model.user.Parent;
import cn.fenvilin.leke.model.user.Researcher;
import cn.fenvilin.leke.model.user.Student;
import cn.fenvilin.leke.model.user.Teacher;
import cn.fenvilin.leke.model.user.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Seed data of the stand-ins for the other systems' remote services: JSON files under seed/ on the
 * classpath, read with Jackson straight into the model classes (fields are filled directly). Every
 * read gives new objects, as a remote call does, so a caller changing a result never changes the
 * seed.
 */
public final class Seed {

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

	private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

	/**
	 * users.json groups the users by role; each group is read as its role class.
	 */
	private static final Map<String, Class<? extends User>> ROLE_CLASSES = new HashMap<>();

	static {
		ROLE_CLASSES.put("teacher", Teacher.class);
		ROLE_CLASSES.put("student", Student.class);
		ROLE_CLASSES.put("parent", Parent.class);
		ROLE_CLASSES.put("checker", Checker.class);
		ROLE_CLASSES.put("researcher", Researcher.class);
		ROLE_CLASSES.put("headerTeacher", HeaderTeacher.class);
	}

	private Seed() {
	}

	public static <T> List<T> list(String file, Class<T> type) {
		return read(file, MAPPER.getTypeFactory().constructCollectionType(List.class, type));
	}

	/**
	 * A JSON object read as a map in file order.
	 */
	public static <V> Map<String, V> map(String file, Class<V> valueType) {
		return read(file, MAPPER.getTypeFactory().constructMapType(LinkedHashMap.class, String.class, valueType));
	}

	public static <T> T read(String file, TypeReference<T> type) {
		return read(file, MAPPER.getTypeFactory().constructType(type));
	}

	private static <T> T read(String file, JavaType type) {
		try {
			return MAPPER.readValue(bytes(file), type);
		} catch (IOException e) {
			throw new UncheckedIOException("seed/" + file, e);
		}
	}

	private static JsonNode tree(String file) {
		try {
			return MAPPER.readTree(bytes(file));
		} catch (IOException e) {
			throw new UncheckedIOException("seed/" + file, e);
		}
	}

	private static byte[] bytes(String file) {
		return FILES.computeIfAbsent(file, name -> {
			try (InputStream in = Seed.class.getClassLoader().getResourceAsStream("seed/" + name)) {
				if (in == null) {
					throw new IllegalStateException("no seed file seed/" + name);
				}
				return in.readAllBytes();
			} catch (IOException e) {
				throw new UncheckedIOException("seed/" + name, e);
			}
		});
	}

	/**
	 * Every user of users.json as its role class (Teacher, Student, Parent, Checker, Researcher,
	 * HeaderTeacher). Schools are given there by id and filled in from schools.json; a parent's
	 * students likewise from the students.
	 */
	public static List<User> users() {
		List<User> users = new ArrayList<>();
		JsonNode root = tree("users.json");
		for (Iterator<Map.Entry<String, JsonNode>> it = root.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> group = it.next();
			Class<? extends User> type = ROLE_CLASSES.get(group.getKey());
			if (type == null) {
				throw new IllegalStateException("seed/users.json: unknown role group " + group.getKey());
			}
			for (JsonNode node : group.getValue()) {
				users.add(MAPPER.convertValue(node, type));
			}
		}
		Map<Long, School> schools = byId(list("schools.json", School.class), School::getId);
		Map<Long, User> students = byId(users.stream().filter(u -> u instanceof Student).collect(Collectors.toList()), User::getId);
		for (User user : users) {
			if (user.getCurrentSchool() != null) {
				user.setCurrentSchool(schools.get(user.getCurrentSchool().getId()));
			}
			if (user.getSchoolList() != null) {
				user.setSchoolList(user.getSchoolList().stream().map(s -> schools.get(s.getId())).collect(Collectors.toList()));
			}
			if (user instanceof Parent && ((Parent) user).getStudents() != null) {
				Parent parent = (Parent) user;
				parent.setStudents(parent.getStudents().stream().map(s -> (Student) students.get(s.getId())).collect(Collectors.toList()));
			}
		}
		return users;
	}

	public static <T> Map<Long, T> byId(List<T> items, Function<T, Long> idFn) {
		Map<Long, T> result = new LinkedHashMap<>();
		for (T item : items) {
			result.put(idFn.apply(item), item);
		}
		return result;
	}
}
