CREATE TABLE item (id INT PRIMARY KEY, name VARCHAR(50));
INSERT INTO item VALUES (1, 'first');
INSERT INTO item VALUES (2, 'second');
