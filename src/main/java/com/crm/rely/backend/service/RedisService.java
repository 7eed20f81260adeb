package com.crm.rely.backend.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Service;

/**
 * Values kept in Redis as JSON that carries its class, so getObject gives back what was saved.
 */
@Service
public class RedisService {
    private final RedisTemplate<String, Object> template = new RedisTemplate<>();
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public RedisService(RedisConnectionFactory connectionFactory) {
        template.setConnectionFactory(connectionFactory);
        template.setKeySerializer(new StringRedisSerializer());
        template.setValueSerializer(new GenericJackson2JsonRedisSerializer());
        template.afterPropertiesSet();
    }

    public void save(String key, Object value) {
        template.opsForValue().set(key, value);
    }

    /**
     * @param millis time to live in milliseconds
     */
    public void save(String key, Object value, Long millis) {
        template.opsForValue().set(key, value, millis, TimeUnit.MILLISECONDS);
    }

    public void saveObject(String key, Object value, Long millis) throws ServiceException {
        save(key, value, millis);
    }

    public void saveObject(String key, Object value) throws ServiceException {
        save(key, value);
    }

    public void saveList(String key, List<?> list) {
        save(key, new ArrayList<>(list));
    }

    public Object getObject(String key) {
        return template.opsForValue().get(key);
    }

    public String getString(String key) {
        Object value = getObject(key);
        return value == null ? null : value.toString();
    }

    public <T> T getEntity(String key, Class<T> clazz) {
        Object value = getObject(key);
        return value == null ? null : mapper.convertValue(value, clazz);
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        Object value = getObject(key);
        if (value == null) {
            return null;
        }
        return mapper.convertValue(value, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    public boolean hasKey(String key) {
        return Boolean.TRUE.equals(template.hasKey(key));
    }

    public void remove(String key) {
        template.delete(key);
    }

    public void expire(String key, Long millis) {
        template.expire(key, millis, TimeUnit.MILLISECONDS);
    }

    /**
     * @return whether the lock was taken; it is held by requestId for millis at most
     */
    public boolean tryLock(String key, String requestId, long millis) {
        return Boolean.TRUE.equals(template.opsForValue().setIfAbsent(key, requestId, millis, TimeUnit.MILLISECONDS));
    }

    /**
     * Frees the lock only if requestId still holds it.
     */
    public void unlock(String key, String requestId) {
        DefaultRedisScript<Long> script = new DefaultRedisScript<>(
                "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end", Long.class);
        template.execute(script, Collections.singletonList(key), requestId);
    }
}
