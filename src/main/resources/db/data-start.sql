-- The first manager holds the root stamp (''), the prefix of every other manager's stamp; the UPDATE gives it to a
-- first manager seeded before without one.
INSERT IGNORE INTO user_info (id, username, password, email, valid, role_id, ip_limit, lang, stamp, add_time)
VALUES (1, 'admin', 'admin123', 'admin@localhost', 1, NULL, 0, 'en', '', NOW());
UPDATE user_info SET stamp = '' WHERE id = 1 AND stamp IS NULL;
